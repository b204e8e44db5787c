/*
 * Start screen of the login flow. onAttach injects the fields, onCreate gets StartViewModelImpl
 * from the factory and links it to the activity and dialog routers, and onCreateView binds it to
 * the fragment_start layout. The order matters: factory must be injected before onCreate uses it,
 * and viewModel must be set in onCreate before onCreateView reads it.
 */
package com.obrilix.obrilix.ui.login.start

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.obrilix.obrilix.R
import com.obrilix.obrilix.databinding.FragmentStartBinding
import com.obrilix.obrilix.di.ViewModelFactory
import com.obrilix.obrilix.utils.ActivityRouter
import com.obrilix.obrilix.utils.DialogRouter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class StartFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var activityRouter: ActivityRouter

    @Inject
    lateinit var dialogRouter: DialogRouter

    private lateinit var viewModel: StartViewModel

    companion object {
        @JvmStatic
        fun newInstance(): StartFragment {
            return StartFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every lateinit field is ready before the later
        // lifecycle callbacks.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, factory).get(StartViewModelImpl::class.java)
        // Each router gets this fragment as lifecycle owner, the view model, and the host
        // activity, which may be null.
        activityRouter.observe(this, viewModel, activity)
        dialogRouter.showDialog(this, viewModel, activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding =
            DataBindingUtil.inflate<FragmentStartBinding>(inflater, R.layout.fragment_start, container, false)
        binding.viewModel = viewModel
        return binding.root
    }
}
