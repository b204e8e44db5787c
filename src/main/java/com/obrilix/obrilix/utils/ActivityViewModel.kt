/*
 * Contract for view models that emit navigation events observed by ActivityRouter.
 */
package com.obrilix.obrilix.utils

import androidx.lifecycle.LiveData

interface ActivityViewModel {
    val activityLiveData: LiveData<ActivityEvent>
}
