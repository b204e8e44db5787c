/*
 * Contract for sources that resolve a single specification into exactly one value or an error.
 */
package com.obrilix.obrilix.repository

import io.reactivex.Single

interface SingleEmitter<in S : SingleSpecification<*>> {

    fun <O> single(spec: S): Single<O>
}
