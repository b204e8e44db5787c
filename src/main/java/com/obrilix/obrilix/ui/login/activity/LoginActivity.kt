/*
 * Hosts the login flow: it injects its own fields, gets the login view model through the injected
 * factory, and places a StartFragment in the login_fragments container. It also hands out
 * fragmentInjector as the fragment injector, so child fragments such as StartFragment can be
 * injected through AndroidSupportInjection.
 */
package com.obrilix.obrilix.ui.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.obrilix.obrilix.R
import com.obrilix.obrilix.di.ViewModelFactory
import com.obrilix.obrilix.ui.login.start.StartFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class LoginActivity : AppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: LoginViewModel

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that factory and fragmentInjector are set before
        // any fragment restored by super.onCreate asks this activity for injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProviders.of(this, factory).get(LoginViewModelImpl::class.java)
        setContentView(R.layout.activity_login)
        val fragmentManager = supportFragmentManager
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new StartFragment is added only when the container is empty, which avoids stacking a
        // second copy.
        if (fragmentManager.findFragmentById(R.id.login_fragments) == null) {
            val fragment = StartFragment.newInstance()
            fragmentManager
                .beginTransaction()
                .add(R.id.login_fragments, fragment)
                .commit()
        }
    }
}
