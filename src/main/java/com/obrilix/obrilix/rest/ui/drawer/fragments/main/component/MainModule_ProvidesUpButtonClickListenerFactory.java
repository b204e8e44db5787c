/*
 * Dagger factory that provides the UpButtonClickListener by asking MainModule to expose a
 * presenter as the listener. get() first resolves the presenter from its provider and then passes
 * it through the module method, which returns that very object. As in the other module factories,
 * the static helpers share this path, and a null result throws instead of being returned.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.component;

import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.UpButtonClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesUpButtonClickListenerFactory
    implements Factory<UpButtonClickListener> {
  private final MainModule module;

  private final Provider<MainPresenter> presenterProvider;

  public MainModule_ProvidesUpButtonClickListenerFactory(
      MainModule module, Provider<MainPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UpButtonClickListener get() {
    return provideInstance(module, presenterProvider);
  }

  public static UpButtonClickListener provideInstance(
      MainModule module, Provider<MainPresenter> presenterProvider) {
    // Resolving the presenter provider here is what ties the listener to whatever presenter the
    // component holds.
    return proxyProvidesUpButtonClickListener(module, presenterProvider.get());
  }

  public static MainModule_ProvidesUpButtonClickListenerFactory create(
      MainModule module, Provider<MainPresenter> presenterProvider) {
    return new MainModule_ProvidesUpButtonClickListenerFactory(module, presenterProvider);
  }

  public static UpButtonClickListener proxyProvidesUpButtonClickListener(
      MainModule instance, MainPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesUpButtonClickListener(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
