/*
 * Observable title and message a dialog binds to, plus a configured flag.
 */
package com.obrilix.obrilix.ui.dialog

import androidx.databinding.ObservableField

interface DialogViewModel {
    val title: ObservableField<DialogTitle>
    val message: ObservableField<String>
    var isConfigured: Boolean
}
