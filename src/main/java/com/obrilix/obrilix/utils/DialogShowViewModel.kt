/*
 * Contract for view models that emit dialog events observed by DialogRouter.
 */
package com.obrilix.obrilix.utils

import androidx.lifecycle.LiveData

interface DialogShowViewModel {
    val dialogLiveData: LiveData<DialogEvent>
}
