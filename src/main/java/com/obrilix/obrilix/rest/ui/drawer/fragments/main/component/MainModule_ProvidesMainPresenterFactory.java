/*
 * Dagger factory that builds the MainPresenter through MainModule, resolving ObjectManager from
 * its provider on every get(). The static create and provideInstance helpers reach the same module
 * call without a factory instance. The presenter kind, demo or live, is decided inside the module
 * method, and a null result fails with a NullPointerException instead of being returned.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public MainModule_ProvidesMainPresenterFactory(
      MainModule module, Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(module, objectManagerProvider);
  }

  public static MainPresenter provideInstance(
      MainModule module, Provider<ObjectManager> objectManagerProvider) {
    // A fresh ObjectManager lookup and a fresh module call happen on each invocation; this factory
    // keeps nothing between calls.
    return proxyProvidesMainPresenter(module, objectManagerProvider.get());
  }

  public static MainModule_ProvidesMainPresenterFactory create(
      MainModule module, Provider<ObjectManager> objectManagerProvider) {
    return new MainModule_ProvidesMainPresenterFactory(module, objectManagerProvider);
  }

  public static MainPresenter proxyProvidesMainPresenter(
      MainModule instance, ObjectManager objectManager) {
    return Preconditions.checkNotNull(
        instance.providesMainPresenter(objectManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
