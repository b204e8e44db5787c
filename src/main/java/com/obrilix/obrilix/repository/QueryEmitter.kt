/*
 * Contract for sources that turn a query specification into an Observable stream.
 */
package com.obrilix.obrilix.repository

import io.reactivex.Observable

interface QueryEmitter<in Q : QuerySpecification<*>> {

    fun <O> query(spec: Q): Observable<O>
}
