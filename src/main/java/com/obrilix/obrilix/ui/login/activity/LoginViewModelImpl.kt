/*
 * Login view model that listens to the whole process lifecycle. It registers itself on
 * construction and unregisters in onCleared, so the observer lasts only as long as the view model.
 */
package com.obrilix.obrilix.ui.login.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.obrilix.obrilix.log
import com.obrilix.obrilix.repository.CheckVersionSpec
import com.obrilix.obrilix.repository.Repository
import com.obrilix.obrilix.ui.base.ViewModelBase
import javax.inject.Inject

class LoginViewModelImpl @Inject constructor(
    repository: Repository
) : ViewModelBase(repository), LoginViewModel, LifecycleObserver {

    override val tag: String = "LoginViewModel"

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCleared() {
        super.onCleared()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * Process-level ON_RESUME fires when the app comes to the foreground; each time, a
     * CheckVersionSpec is run through the base single helper and its result is logged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkVersion() {
        log(tag, "checkVersion()")
        single(CheckVersionSpec()) {
            log(tag, "checked version:$it")
        }
    }
}
