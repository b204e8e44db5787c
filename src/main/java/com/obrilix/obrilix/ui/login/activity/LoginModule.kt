/*
 * Dagger module that generates an AndroidInjector for StartFragment, so the fragment can receive
 * field injection.
 */
package com.obrilix.obrilix.ui.login.activity

import com.obrilix.obrilix.ui.login.start.StartFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface LoginModule {
    @ContributesAndroidInjector
    fun contributeStartFragment(): StartFragment
}
