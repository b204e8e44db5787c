/*
 * Registers an Android injector for LoginActivity under LoginActivity.class in the class-keyed
 * factory map. Its subcomponent installs LoginModule, so that module's bindings are available only
 * while a LoginActivity is being injected.
 */
package com.obrilix.obrilix.di;

import com.obrilix.obrilix.ui.login.activity.LoginActivity;
import com.obrilix.obrilix.ui.login.activity.LoginModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ContributesModule_ContributeLoginActivity.LoginActivitySubcomponent.class
)
public abstract class ContributesModule_ContributeLoginActivity {
  private ContributesModule_ContributeLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = LoginModule.class
  )
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
