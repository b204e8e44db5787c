package com.obrilix.obrilix.repository.emitters

import com.obrilix.obrilix.repository.SingleSpecification

/**
 * A single-value spec that RepositoryImpl hands to the REST emitter.
 */
interface RestSingleSpecification<O> : SingleSpecification<O>
