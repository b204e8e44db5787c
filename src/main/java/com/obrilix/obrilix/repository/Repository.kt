/*
 * Single entry point that turns specifications into Rx types: Flowable streams for queries,
 * one-shot Single values, and Completable requests that carry no result.
 */
package com.obrilix.obrilix.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface Repository {

    fun <O> query(specification: QuerySpecification<O>): Flowable<O>

    fun <O> single(specification: SingleSpecification<O>): Single<O>

    fun request(specification: RequestSpecification): Completable
}
