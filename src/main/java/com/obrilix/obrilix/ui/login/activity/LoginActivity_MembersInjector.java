/*
 * Fills a LoginActivity's injected fields once the activity exists. injectMembers pulls one value
 * from each provider and hands it to the static setters, which assign the activity's
 * fragmentInjector and factory fields directly. The providers are captured once at construction
 * and queried again on every injectMembers call, so whether an injection receives a fresh or a
 * shared object depends on the providers passed in.
 */
package com.obrilix.obrilix.ui.login.activity;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new LoginActivity_MembersInjector(fragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The fragment injector is assigned before the factory, and each provider's get() runs on
    // every injection, so injecting the same activity twice overwrites both fields.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFragmentInjector(
      LoginActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectFactory(LoginActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
