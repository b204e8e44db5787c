/*
 * Supplies the OkHttpClient binding by calling the module's provideHttpClient with a logging
 * interceptor taken from its provider. get() delegates to provideInstance, which resolves the
 * interceptor and passes it to proxyProvideHttpClient, where a null result is rejected.
 */
package com.obrilix.obrilix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings("unchecked")
public final class AppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;

    private final Provider<HttpLoggingInterceptor> loggingProvider;

    public AppModule_ProvideHttpClientFactory(AppModule module,
            Provider<HttpLoggingInterceptor> loggingProvider) {
        this.module = module;
        this.loggingProvider = loggingProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(module, loggingProvider);
    }

    public static OkHttpClient provideInstance(AppModule module,
            Provider<HttpLoggingInterceptor> loggingProvider) {
        // The interceptor is fetched anew on every call, and the module method runs again each
        // time; this class keeps no client of its own.
        return proxyProvideHttpClient(module, loggingProvider.get());
    }

    public static AppModule_ProvideHttpClientFactory create(AppModule module,
            Provider<HttpLoggingInterceptor> loggingProvider) {
        return new AppModule_ProvideHttpClientFactory(module, loggingProvider);
    }

    public static OkHttpClient proxyProvideHttpClient(AppModule instance,
            HttpLoggingInterceptor logging) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so no dependent ever receives a null client.
        return Preconditions.checkNotNull(instance.provideHttpClient(logging), "Cannot return null from a non-@Nullable @Provides method");
    }
}
