/*
 * Holds a dialog's title and text; its non-null Unit content lets each event fire only once.
 */
package com.obrilix.obrilix.utils

import androidx.annotation.StringRes
import com.obrilix.obrilix.ui.dialog.DialogTitle

open class DialogEvent(
    val title: DialogTitle = DialogTitle.DEFAULT,
    @StringRes val textInt: Int = 0,
    val text: String? = null
) : Event<Unit>(Unit)
