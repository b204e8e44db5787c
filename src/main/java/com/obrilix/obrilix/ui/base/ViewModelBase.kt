/*
 * Base ViewModel that owns a CompositeDisposable and two LiveData streams, one for activity-start
 * events and one for dialog events. Subclasses post events with startActivity and show. They run
 * repository lookups with single, whose subscriptions are disposed when the ViewModel is cleared.
 */
package com.obrilix.obrilix.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obrilix.obrilix.repository.Repository
import com.obrilix.obrilix.repository.SingleSpecification
import com.obrilix.obrilix.utils.ActivityEvent
import com.obrilix.obrilix.utils.ActivityType
import com.obrilix.obrilix.utils.ActivityViewModel
import com.obrilix.obrilix.utils.DialogEvent
import com.obrilix.obrilix.utils.DialogShowViewModel
import com.obrilix.obrilix.utils.DisposableViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

abstract class ViewModelBase(private val repository: Repository) : ViewModel(), DisposableViewModel,
    ActivityViewModel, DialogShowViewModel {
    override val compositeDisposable = CompositeDisposable()
    override val activityLiveData: MutableLiveData<ActivityEvent> by lazy { MutableLiveData<ActivityEvent>() }
    override val dialogLiveData: MutableLiveData<DialogEvent> by lazy { MutableLiveData<DialogEvent>() }

    protected abstract val tag: String

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    protected fun startActivity(type: ActivityType) {
        // postValue works from background threads. Observers get the value on the main thread, and
        // only the latest one if several are posted before delivery.
        activityLiveData.postValue(ActivityEvent(type))
    }

    protected fun show(event: DialogEvent) {
        dialogLiveData.postValue(event)
    }

    protected fun <O : Any> single(spec: SingleSpecification<O>, action: (o: O) -> Unit) {
        // Subscribes on the io scheduler with no observeOn, so action runs off the main thread.
        // Errors are only printed.
        compositeDisposable.add(repository.single(spec).subscribeOn(Schedulers.io()).subscribe ({
            action(it)
        }, {
            it.printStackTrace()
        }))
    }
}
