package com.obrilix.obrilix.repository

import com.obrilix.obrilix.repository.emitters.RestSingleSpecification

/**
 * Declares a parameterless version-check request that resolves to a Boolean through the REST
 * single path.
 */
class CheckVersionSpec : RestSingleSpecification<Boolean>
