/*
 * Builds the FragmentComponentBuilder for the start screen by passing a StartComponent.Builder to
 * AppModule.providesStartComponentBuilder. The constructor stores the module and the builder
 * provider, and create() is a static wrapper around that constructor. Each get() calls
 * provideInstance, which resolves one builder and hands it to the null-checking proxy. Results are
 * not cached, so repeated get() calls repeat the whole chain.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.start.component.StartComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesStartComponentBuilderFactory implements Factory<FragmentComponentBuilder> {

    private final AppModule module;
    private final Provider<StartComponent.Builder> builderProvider;

    public AppModule_ProvidesStartComponentBuilderFactory(AppModule module, Provider<StartComponent.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public FragmentComponentBuilder get() {
        return provideInstance(module, builderProvider);
    }

    public static FragmentComponentBuilder provideInstance(AppModule module, Provider<StartComponent.Builder> builderProvider) {
        // The provider is consulted here on every call rather than once at construction.
        return proxyProvidesStartComponentBuilder(module, builderProvider.get());
    }

    public static AppModule_ProvidesStartComponentBuilderFactory create(AppModule module, Provider<StartComponent.Builder> builderProvider) {
        return new AppModule_ProvidesStartComponentBuilderFactory(module, builderProvider);
    }

    public static FragmentComponentBuilder proxyProvidesStartComponentBuilder(AppModule instance, StartComponent.Builder builder) {
        // A null from providesStartComponentBuilder raises a NullPointerException with this
        // message instead of being returned.
        return Preconditions.checkNotNull(instance.providesStartComponentBuilder(builder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
