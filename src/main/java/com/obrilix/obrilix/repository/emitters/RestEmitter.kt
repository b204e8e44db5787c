package com.obrilix.obrilix.repository.emitters

import com.obrilix.obrilix.repository.SingleEmitter

/**
 * Answers the REST single-value specs through the server.
 */
interface RestEmitter : SingleEmitter<RestSingleSpecification<*>>
