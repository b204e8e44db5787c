/*
 * Marker for specifications of multi-value queries, where O is the type of element emitted.
 */
package com.obrilix.obrilix.repository

interface QuerySpecification<O> : Specification
