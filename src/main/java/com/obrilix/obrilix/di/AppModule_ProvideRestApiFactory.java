/*
 * Supplies the RestApi binding from the module's provideRestApi, which receives an EncryptionUtil
 * and an OkHttpClient. get() delegates to provideInstance, which resolves both dependencies from
 * their providers and then calls proxyProvideRestApi. A null result is rejected there.
 */
package com.obrilix.obrilix.di;

import com.obrilix.obrilix.network.rest.RestApi;
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class AppModule_ProvideRestApiFactory implements Factory<RestApi> {
    private final AppModule module;

    private final Provider<EncryptionUtil> encryptionProvider;

    private final Provider<OkHttpClient> clientProvider;

    public AppModule_ProvideRestApiFactory(AppModule module,
            Provider<EncryptionUtil> encryptionProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.encryptionProvider = encryptionProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public RestApi get() {
        return provideInstance(module, encryptionProvider, clientProvider);
    }

    public static RestApi provideInstance(AppModule module,
            Provider<EncryptionUtil> encryptionProvider, Provider<OkHttpClient> clientProvider) {
        // The encryption helper is resolved before the client. Each get() asks both providers
        // again and stores nothing, so any reuse of a RestApi depends on how the caller scopes
        // this factory.
        return proxyProvideRestApi(module, encryptionProvider.get(), clientProvider.get());
    }

    public static AppModule_ProvideRestApiFactory create(AppModule module,
            Provider<EncryptionUtil> encryptionProvider, Provider<OkHttpClient> clientProvider) {
        return new AppModule_ProvideRestApiFactory(module, encryptionProvider, clientProvider);
    }

    public static RestApi proxyProvideRestApi(AppModule instance, EncryptionUtil encryption,
            OkHttpClient client) {
        // If the module returns null for the API, this throws a NullPointerException with the
        // given message, stopping the null before it reaches any injected class.
        return Preconditions.checkNotNull(instance.provideRestApi(encryption, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
