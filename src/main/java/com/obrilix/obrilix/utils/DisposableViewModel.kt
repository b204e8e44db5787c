/*
 * Contract for view models exposing a CompositeDisposable to hold their Rx subscriptions.
 */
package com.obrilix.obrilix.utils

import io.reactivex.disposables.CompositeDisposable

interface DisposableViewModel {
    val compositeDisposable: CompositeDisposable
}
