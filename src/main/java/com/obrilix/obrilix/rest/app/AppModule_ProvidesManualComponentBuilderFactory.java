/*
 * Supplies a FragmentComponentBuilder for the manual screen from a ManualComponent.Builder, using
 * AppModule.providesManualComponentBuilder. The factory holds the module and a provider; get()
 * routes through the static provideInstance, which takes one builder from the provider and hands
 * it to the module method. The static entry points let callers obtain the value without building a
 * factory instance. No result is kept between calls.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component.ManualComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesManualComponentBuilderFactory implements Factory<FragmentComponentBuilder> {

    private final AppModule module;
    private final Provider<ManualComponent.Builder> builderProvider;

    public AppModule_ProvidesManualComponentBuilderFactory(AppModule module, Provider<ManualComponent.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public FragmentComponentBuilder get() {
        return provideInstance(module, builderProvider);
    }

    public static FragmentComponentBuilder provideInstance(AppModule module, Provider<ManualComponent.Builder> builderProvider) {
        // One builderProvider.get() per call; whatever that provider returns is passed straight to
        // the module.
        return proxyProvidesManualComponentBuilder(module, builderProvider.get());
    }

    public static AppModule_ProvidesManualComponentBuilderFactory create(AppModule module, Provider<ManualComponent.Builder> builderProvider) {
        return new AppModule_ProvidesManualComponentBuilderFactory(module, builderProvider);
    }

    public static FragmentComponentBuilder proxyProvidesManualComponentBuilder(AppModule instance, ManualComponent.Builder manualComponentBuilder) {
        // A null result from the module method becomes a NullPointerException carrying this
        // message instead of a null return.
        return Preconditions.checkNotNull(instance.providesManualComponentBuilder(manualComponentBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
