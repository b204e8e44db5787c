/*
 * Turns one-shot ActivityEvents from a view model's LiveData into startActivityForResult calls on
 * the given activity. It passes the type's request code so results can be matched back to the
 * request.
 */
package com.obrilix.obrilix.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.obrilix.obrilix.rest.ui.agreement.view.AgreementActivity
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityRouter
@Inject
constructor() {

    fun observe(
        owner: LifecycleOwner,
        viewModel: ActivityViewModel,
        activity: Activity?
    ) {
        viewModel.activityLiveData.observe(owner, Observer {
            // getIfNotHappen returns null after the first delivery, so LiveData re-sending its
            // last value to a new observer does not relaunch the screen.
            it?.getIfNotHappen()?.let { type ->
                activity?.startActivity(type)
            }
        })
    }

    private fun Activity.startActivity(type: ActivityType) {
        when (type) {
            ActivityType.DEMO -> DrawerActivity.newIntentDemo(this)
            ActivityType.AGREEMENT -> AgreementActivity.newIntentStart(this)
            else -> null
        }?.let {
            startActivityForResult(it, type.request)
        }
    }
}
