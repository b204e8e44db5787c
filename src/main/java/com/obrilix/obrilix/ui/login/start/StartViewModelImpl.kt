/*
 * Start screen view model: it keeps the phone text and the agreement state as observables and
 * turns button taps into navigation or dialogs through ViewModelBase's startActivity and show.
 * onAgreement and onDemo open their activities, while onNext checks agreement first.
 */
package com.obrilix.obrilix.ui.login.start

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obrilix.obrilix.R
import com.obrilix.obrilix.log
import com.obrilix.obrilix.repository.Repository
import com.obrilix.obrilix.ui.base.ViewModelBase
import com.obrilix.obrilix.utils.ActivityType
import com.obrilix.obrilix.utils.ErrorDialog
import com.obrilix.obrilix.utils.SuccessDialog
import javax.inject.Inject

class StartViewModelImpl @Inject constructor(
    repository: Repository
): ViewModelBase(repository), StartViewModel {

    override val tag: String = "StartViewModel"

    override val phone = ObservableField<String>()

    private val isAgree = ObservableBoolean()

    override fun isAgree() = isAgree

    // MARK: - Override Methods

    override fun onAgreement() {
        log(tag,"onAgreement()")
        startActivity(ActivityType.AGREEMENT)
    }

    override fun onNext() {
        log(tag,"onNext() phone=${phone.get()}, isAgree=${isAgree().get()}")
        // With the box unchecked, isAgree is false and an ErrorDialog is shown; once it is
        // checked, a SuccessDialog with the app_name string is shown. The phone value is only
        // logged.
        if (!isAgree().get()) show(ErrorDialog("ajs"))
        else show(SuccessDialog(R.string.app_name))
    }

    override fun onDemo() {
        log(tag,"onDemo()")
        startActivity(ActivityType.DEMO)
    }
}
