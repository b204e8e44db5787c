/*
 * Contract for sources that execute request specifications as Completables. The complete helper
 * runs its action whenever the resulting Completable finishes.
 */
package com.obrilix.obrilix.repository

import io.reactivex.Completable

interface RequestEmitter<in R : RequestSpecification> {

    fun request(spec: R): Completable

    fun complete(action: () -> Unit) = Completable.complete().doOnComplete(action)
}
