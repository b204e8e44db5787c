/*
 * Hands out the FragmentComponentBuilder for the web-page screen by passing a
 * WebPageComponent.Builder into AppModule.providesWebPageComponentBuilder. create() and the
 * constructor only keep references to the module and provider. get() goes through provideInstance,
 * which fetches a builder on every call and delegates to the proxy. The proxy checks the module's
 * result for null before returning it.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.web_page.component.WebPageComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWebPageComponentBuilderFactory implements Factory<FragmentComponentBuilder> {

    private final AppModule module;
    private final Provider<WebPageComponent.Builder> builderProvider;

    public AppModule_ProvidesWebPageComponentBuilderFactory(AppModule module, Provider<WebPageComponent.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public FragmentComponentBuilder get() {
        return provideInstance(module, builderProvider);
    }

    public static FragmentComponentBuilder provideInstance(AppModule module, Provider<WebPageComponent.Builder> builderProvider) {
        // A builder is fetched from the provider each time, so two get() calls mean two provider
        // lookups.
        return proxyProvidesWebPageComponentBuilder(module, builderProvider.get());
    }

    public static AppModule_ProvidesWebPageComponentBuilderFactory create(AppModule module, Provider<WebPageComponent.Builder> builderProvider) {
        return new AppModule_ProvidesWebPageComponentBuilderFactory(module, builderProvider);
    }

    public static FragmentComponentBuilder proxyProvidesWebPageComponentBuilder(AppModule instance, WebPageComponent.Builder webPageComponentBuilder) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.providesWebPageComponentBuilder(webPageComponentBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
