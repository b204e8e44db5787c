/*
 * Fills the factory field of an existing Dialog. injectMembers takes a ViewModelFactory from the
 * provider each time and assigns it through injectFactory. That method writes the field directly,
 * so the field must stay non-private and visible in this package.
 */
package com.obrilix.obrilix.ui.dialog;

import com.obrilix.obrilix.di.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Dialog_MembersInjector implements MembersInjector<Dialog> {
  private final Provider<ViewModelFactory> factoryProvider;

  public Dialog_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<Dialog> create(Provider<ViewModelFactory> factoryProvider) {
    return new Dialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(Dialog instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(Dialog instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
