/*
 * Implements Repository by inspecting the runtime type of each specification and passing it to a
 * matching emitter. Its single method hands REST single specifications to the injected
 * RestEmitter.
 */
package com.obrilix.obrilix.repository

import com.obrilix.obrilix.repository.emitters.RestEmitter
import com.obrilix.obrilix.repository.emitters.RestSingleSpecification

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class RepositoryImpl @Inject constructor(
    private val rest: RestEmitter
) : Repository {

    override fun <O> query(spec: QuerySpecification<O>): Flowable<O> {
        TODO("not implemented")
    }

    override fun <O> single(spec: SingleSpecification<O>): Single<O> {
        // Any other specification type produces a failed Single carrying IllegalArgumentException,
        // so the error arrives at the subscriber instead of being thrown to the caller.
        return when (spec) {
            is RestSingleSpecification<*> -> rest.single(spec)
            else -> Single.error(IllegalArgumentException())
        }
    }

    override fun request(specification: RequestSpecification): Completable {
        TODO("not implemented")
    }
}
