/*
 * Success dialog event with the POSITIVE title, built from a string resource or literal text,
 * leaving the other 0 or null.
 */
package com.obrilix.obrilix.utils

import androidx.annotation.StringRes
import com.obrilix.obrilix.ui.dialog.DialogTitle

class SuccessDialog private constructor(
    @StringRes textInt: Int,
    text: String?
) : DialogEvent(DialogTitle.POSITIVE, textInt, text) {

    constructor(@StringRes text: Int) : this(text, null)
    constructor(text: String) : this(0, text)
}
