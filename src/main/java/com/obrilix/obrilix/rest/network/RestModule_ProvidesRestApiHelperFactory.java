/*
 * Supplies RestApiHelper to the graph. get() passes its four providers to provideInstance, which
 * resolves them and hands the values to proxyProvidesRestApiHelper. That proxy calls
 * RestModule.providesRestApiHelper and fails on a null result. RequestsRepository arrives as a
 * Provider, so its scoped binding yields the same repository whenever it is resolved. create is
 * the static entry point that builds the factory from the module and providers.
 */
package com.obrilix.obrilix.rest.network;

import com.obrilix.obrilix.network.rest.RestApi;
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for RestApiHelper. The four providers are resolved in argument order on every get().
 */
public final class RestModule_ProvidesRestApiHelperFactory implements Factory<RestApiHelper> {
  private final RestModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<EncryptionUtil> encryptionProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  public RestModule_ProvidesRestApiHelperFactory(RestModule module,
      Provider<RestApi> restApiProvider, Provider<EncryptionUtil> encryptionProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RequestsRepository> requestsRepositoryProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.encryptionProvider = encryptionProvider;
    this.preferencesProvider = preferencesProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
  }

  @Override
  public RestApiHelper get() {
    return provideInstance(module, restApiProvider, encryptionProvider, preferencesProvider, requestsRepositoryProvider);
  }

  public static RestApiHelper provideInstance(RestModule module,
      Provider<RestApi> restApiProvider, Provider<EncryptionUtil> encryptionProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RequestsRepository> requestsRepositoryProvider) {
    // Resolution order is RestApi, EncryptionUtil, Preferences, then RequestsRepository. If one
    // provider throws, the later ones are never resolved and the module is never called.
    return proxyProvidesRestApiHelper(module, restApiProvider.get(), encryptionProvider.get(), preferencesProvider.get(), requestsRepositoryProvider.get());
  }

  public static RestModule_ProvidesRestApiHelperFactory create(RestModule module,
      Provider<RestApi> restApiProvider, Provider<EncryptionUtil> encryptionProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RequestsRepository> requestsRepositoryProvider) {
    return new RestModule_ProvidesRestApiHelperFactory(module, restApiProvider, encryptionProvider, preferencesProvider, requestsRepositoryProvider);
  }

  public static RestApiHelper proxyProvidesRestApiHelper(RestModule instance, RestApi restApi,
      EncryptionUtil encryption, Preferences preferences, RequestsRepository requestsRepository) {
    // The provides method is not @Nullable, so a null from it becomes a NullPointerException with
    // this message rather than a null helper handed on to the repository layer.
    return Preconditions.checkNotNull(instance.providesRestApiHelper(restApi, encryption, preferences, requestsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
