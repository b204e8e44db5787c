/*
 * Lets the component get the logging interceptor from an AppModule instance. get and
 * provideInstance both end in proxyProvideLoggingInterceptor, which calls the module method and
 * rejects a null result.
 */
package com.obrilix.obrilix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the module's logging interceptor. It takes no dependencies, and every get() call runs
 * provideLoggingInterceptor again.
 */
public final class AppModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final AppModule module;

    public AppModule_ProvideLoggingInterceptorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideInstance(module);
    }

    public static HttpLoggingInterceptor provideInstance(AppModule module) {
        return proxyProvideLoggingInterceptor(module);
    }

    public static AppModule_ProvideLoggingInterceptorFactory create(AppModule module) {
        return new AppModule_ProvideLoggingInterceptorFactory(module);
    }

    public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(AppModule instance) {
        // checkNotNull throws NullPointerException with this message if the module method returns
        // null.
        return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
