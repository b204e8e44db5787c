/*
 * Builds PresenterFacade from two other bindings, Preferences and BackgroundUpdateListener, by
 * calling UtilsModule.providesPresenterFacade. provideInstance resolves the Preferences provider
 * first and the listener second, then passes both to the proxy. The proxy null-checks the module's
 * result. This class caches no instance.
 */
package com.obrilix.obrilix.rest.utils;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.utils.facade.PresenterFacade;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesPresenterFacadeFactory implements Factory<PresenterFacade> {
  private final UtilsModule module;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Supplies the listener; like preferencesProvider, it is only queried when get() runs.
   */
  private final Provider<BackgroundUpdateListener> listenerProvider;

  public UtilsModule_ProvidesPresenterFacadeFactory(UtilsModule module,
      Provider<Preferences> preferencesProvider,
      Provider<BackgroundUpdateListener> listenerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public PresenterFacade get() {
    return provideInstance(module, preferencesProvider, listenerProvider);
  }

  public static PresenterFacade provideInstance(UtilsModule module,
      Provider<Preferences> preferencesProvider,
      Provider<BackgroundUpdateListener> listenerProvider) {
    // Java evaluates the arguments left to right, so a failure while resolving Preferences stops
    // the call before the listener provider is touched.
    return proxyProvidesPresenterFacade(module, preferencesProvider.get(), listenerProvider.get());
  }

  public static UtilsModule_ProvidesPresenterFacadeFactory create(UtilsModule module,
      Provider<Preferences> preferencesProvider,
      Provider<BackgroundUpdateListener> listenerProvider) {
    return new UtilsModule_ProvidesPresenterFacadeFactory(module, preferencesProvider, listenerProvider);
  }

  public static PresenterFacade proxyProvidesPresenterFacade(UtilsModule instance,
      Preferences preferences, BackgroundUpdateListener listener) {
    // Only the facade is checked for null; the two inputs are passed through as resolved.
    return Preconditions.checkNotNull(instance.providesPresenterFacade(preferences, listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
