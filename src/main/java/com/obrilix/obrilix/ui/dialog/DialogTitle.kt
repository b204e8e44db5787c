/*
 * Dialog title kinds; DEFAULT keeps image 0, the others name a drawable.
 */
package com.obrilix.obrilix.ui.dialog

import com.obrilix.obrilix.R

enum class DialogTitle(val image: Int = 0) {
    DEFAULT,
    POSITIVE(R.drawable.dialog_title_positive),
    NEGATIVE(R.drawable.dialog_title_negative)
}
