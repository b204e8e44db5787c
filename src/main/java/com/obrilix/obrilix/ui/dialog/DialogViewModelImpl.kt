/*
 * Holds a dialog's title and message as data-binding observables, both empty until set, and an
 * isConfigured flag that starts false; the repository is only passed on to ViewModelBase.
 */
package com.obrilix.obrilix.ui.dialog

import androidx.databinding.ObservableField
import com.obrilix.obrilix.repository.Repository
import com.obrilix.obrilix.ui.base.ViewModelBase
import javax.inject.Inject

class DialogViewModelImpl @Inject constructor(
    repository: Repository
) : ViewModelBase(repository), DialogViewModel {

    override val tag: String = "DialogViewModel"

    override var isConfigured: Boolean = false

    // MARK: - Public variables

    override val title = ObservableField<DialogTitle>()

    override val message = ObservableField<String>()

}
