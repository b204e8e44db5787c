/*
 * Dagger factory that builds a RestEmitterImpl from a RestApi and an EncryptionUtil. The stored
 * providers are resolved on every get(), so each call constructs a new emitter. create() only
 * wraps the providers, and newRestEmitterImpl() takes instances that are already resolved.
 */
package com.obrilix.obrilix.repository.emitters;

import com.obrilix.obrilix.network.rest.RestApi;
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestEmitterImpl_Factory implements Factory<RestEmitterImpl> {
  private final Provider<RestApi> apiProvider;

  private final Provider<EncryptionUtil> encryptionUtilProvider;

  public RestEmitterImpl_Factory(Provider<RestApi> apiProvider, Provider<EncryptionUtil> encryptionUtilProvider) {
    this.apiProvider = apiProvider;
    this.encryptionUtilProvider = encryptionUtilProvider;
  }

  @Override
  public RestEmitterImpl get() {
    return provideInstance(apiProvider, encryptionUtilProvider);
  }

  public static RestEmitterImpl provideInstance(Provider<RestApi> apiProvider, Provider<EncryptionUtil> encryptionUtilProvider) {
    // The api provider is resolved before the encryption provider because Java evaluates arguments
    // left to right; if either get() throws, no emitter is built.
    return new RestEmitterImpl(apiProvider.get(), encryptionUtilProvider.get());
  }

  public static RestEmitterImpl_Factory create(Provider<RestApi> apiProvider, Provider<EncryptionUtil> encryptionUtilProvider) {
    return new RestEmitterImpl_Factory(apiProvider, encryptionUtilProvider);
  }

  public static RestEmitterImpl newRestEmitterImpl(RestApi api, EncryptionUtil encryptionUtil) {
    return new RestEmitterImpl(api, encryptionUtil);
  }
}
