/*
 * Common root marker shared by query, single and request specifications across the repository
 * layer.
 */
package com.obrilix.obrilix.repository

interface Specification
