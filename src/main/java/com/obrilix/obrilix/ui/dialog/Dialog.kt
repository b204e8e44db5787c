/*
 * onAttach injects the factory, onCreate gets the fragment-scoped view model and fills it from the
 * arguments, and onCreateDialog binds it into an AlertDialog; the framework runs these in that
 * order, so each step can use what the one before set.
 */
package com.obrilix.obrilix.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.obrilix.obrilix.R
import com.obrilix.obrilix.databinding.DialogBinding
import com.obrilix.obrilix.di.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Dialog with a title image and a message, shown through DialogViewModelImpl. The builder's values
 * travel in the arguments and fill the view model once.
 */
class Dialog : DialogFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: DialogViewModel

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_TEXT_INT = "ARG_TEXT_INT"
        private const val ARG_TEXT = "ARG_TEXT"

        @JvmStatic
        fun builder() = Builder()
    }

    class Builder {
        private var title = DialogTitle.DEFAULT
        @StringRes
        private var textInt = 0
        private var text: String? = null

        fun title(title: DialogTitle) = apply { this.title = title }

        fun textInt(@StringRes textInt: Int) = apply { this.textInt = textInt }

        fun text(text: String?) = apply { this.text = text }

        /**
         * Only packs the values into arguments, which the fragment manager keeps when it recreates
         * the fragment.
         */
        fun build() = Dialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TITLE, title)
                putInt(ARG_TEXT_INT, textInt)
                putString(ARG_TEXT, text)
            }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance comes back after a configuration change.
        viewModel = ViewModelProviders.of(this, factory).get(DialogViewModelImpl::class.java)
        // A recreated dialog keeps the view model, which is already filled.
        if (!viewModel.isConfigured) {
            // Without arguments every read gives 0 or null, so the title and the message are both
            // null.
            val args = arguments ?: Bundle()
            val textInt = args.getInt(ARG_TEXT_INT)
            viewModel.title.set(args.getSerializable(ARG_TITLE) as DialogTitle?)
            // A resource wins: with textInt set to any non-zero id and text "a", the dialog shows
            // the resource's string, not "a".
            viewModel.message.set(if (textInt != 0) getString(textInt) else args.getString(ARG_TEXT))
            viewModel.isConfigured = true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        // No parent: the view reaches the AlertDialog through setView.
        val binding = DataBindingUtil.inflate<DialogBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog, null, false
        )
        binding.viewModel = viewModel
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }
}
