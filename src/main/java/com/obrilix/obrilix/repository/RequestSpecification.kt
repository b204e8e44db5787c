/*
 * Marker for specifications of requests that report only completion or an error.
 */
package com.obrilix.obrilix.repository

interface RequestSpecification : Specification
