/*
 * Observes a view model's dialog events and shows each one once as a Dialog. The Dialog is built
 * from the event's title and text and attached to the activity's fragment manager under the tag
 * "DIALOG".
 */
package com.obrilix.obrilix.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.obrilix.obrilix.ui.dialog.Dialog
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DialogRouter @Inject constructor() {

    fun showDialog(
        owner: LifecycleOwner,
        viewModel: DialogShowViewModel,
        activity: FragmentActivity?
    ) {
        viewModel.dialogLiveData.observe(owner, Observer {
            if (it?.getIfNotHappen() != null) {
                // The event is already marked consumed at this point, so with no activity it is
                // dropped, not retried later.
                val supportFragmentManager = activity?.supportFragmentManager ?: return@Observer
                it.createDialog().show(supportFragmentManager, "DIALOG")
            }
        })
    }

    private fun DialogEvent.createDialog(): Dialog {
        return Dialog.builder()
            .title(title)
            .textInt(textInt)
            .text(text)
            .build()
    }
}
