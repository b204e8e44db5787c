/*
 * Contract the start screen binds to: a phone field, an agreement flag and three actions, plus the
 * routing and dialog abilities of its two parent interfaces.
 */
package com.obrilix.obrilix.ui.login.start

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obrilix.obrilix.utils.ActivityViewModel
import com.obrilix.obrilix.utils.DialogShowViewModel

interface StartViewModel : ActivityViewModel, DialogShowViewModel {
    val phone: ObservableField<String>
    fun isAgree(): ObservableBoolean
    fun onAgreement()
    fun onNext()
    fun onDemo()
}
