/*
 * Marker for specifications that resolve to exactly one value of type O.
 */
package com.obrilix.obrilix.repository

interface SingleSpecification<O> : Specification
