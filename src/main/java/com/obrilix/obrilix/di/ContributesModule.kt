/*
 * Registers two classes with Dagger's Android injection, each with its own subcomponent:
 * LoginActivity gets the bindings of LoginModule, and Dialog gets no module of its own.
 */
package com.obrilix.obrilix.di

import com.obrilix.obrilix.ui.dialog.Dialog
import com.obrilix.obrilix.ui.login.activity.LoginActivity
import com.obrilix.obrilix.ui.login.activity.LoginModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ContributesModule {

    @ContributesAndroidInjector(modules = [LoginModule::class])
    fun contributeLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    fun contributeDialog(): Dialog
}
