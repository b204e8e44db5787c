/*
 * Supplies RestRepository to the graph. get() forwards the three providers to provideInstance,
 * which resolves the API helper, preferences and update listener. It passes them through
 * proxyProvidesRestRepository to RestModule.providesRestRepository, which fails on null. Resolving
 * apiHelperProvider first pulls in the helper's own four dependencies, so a failure anywhere below
 * the helper surfaces during this call. The factory keeps no instance; single-instance behaviour
 * comes from the @Singleton scope.
 */
package com.obrilix.obrilix.rest.network;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for RestRepository. The API helper, preferences and update listener are resolved on
 * every get().
 */
public final class RestModule_ProvidesRestRepositoryFactory implements Factory<RestRepository> {
  private final RestModule module;

  /**
   * Resolving this may build the RestApiHelper and its dependencies the first time it is asked
   * for.
   */
  private final Provider<RestApiHelper> apiHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider;

  public RestModule_ProvidesRestRepositoryFactory(RestModule module,
      Provider<RestApiHelper> apiHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider) {
    this.module = module;
    this.apiHelperProvider = apiHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundUpdateListenerProvider = backgroundUpdateListenerProvider;
  }

  @Override
  public RestRepository get() {
    return provideInstance(module, apiHelperProvider, preferencesProvider, backgroundUpdateListenerProvider);
  }

  public static RestRepository provideInstance(RestModule module,
      Provider<RestApiHelper> apiHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider) {
    return proxyProvidesRestRepository(module, apiHelperProvider.get(), preferencesProvider.get(), backgroundUpdateListenerProvider.get());
  }

  public static RestModule_ProvidesRestRepositoryFactory create(RestModule module,
      Provider<RestApiHelper> apiHelperProvider, Provider<Preferences> preferencesProvider,
      Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider) {
    return new RestModule_ProvidesRestRepositoryFactory(module, apiHelperProvider, preferencesProvider, backgroundUpdateListenerProvider);
  }

  public static RestRepository proxyProvidesRestRepository(RestModule instance,
      RestApiHelper apiHelper, Preferences preferences,
      BackgroundUpdateListener backgroundUpdateListener) {
    // The value is returned as the RestRepository interface, matching the module's declared type;
    // a null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRestRepository(apiHelper, preferences, backgroundUpdateListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
