/*
 * Supplies the FragmentComponentBuilder for the tracking screen through
 * AppModule.providesTrackingComponentBuilder, which receives a TrackingComponent.Builder. The
 * factory only captures the module and a provider. get() forwards to the static provideInstance,
 * which pulls a builder from the provider and passes it to the proxy. The proxy enforces a
 * non-null result, so get() either returns a value or throws.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.tracking.component.TrackingComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTrackingComponentBuilderFactory implements Factory<FragmentComponentBuilder> {

    private final AppModule module;
    private final Provider<TrackingComponent.Builder> builderProvider;

    public AppModule_ProvidesTrackingComponentBuilderFactory(AppModule module, Provider<TrackingComponent.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public FragmentComponentBuilder get() {
        return provideInstance(module, builderProvider);
    }

    public static FragmentComponentBuilder provideInstance(AppModule module, Provider<TrackingComponent.Builder> builderProvider) {
        // There is one provider lookup per get() call, and the factory keeps nothing between
        // calls.
        return proxyProvidesTrackingComponentBuilder(module, builderProvider.get());
    }

    public static AppModule_ProvidesTrackingComponentBuilderFactory create(AppModule module, Provider<TrackingComponent.Builder> builderProvider) {
        return new AppModule_ProvidesTrackingComponentBuilderFactory(module, builderProvider);
    }

    public static FragmentComponentBuilder proxyProvidesTrackingComponentBuilder(AppModule instance, TrackingComponent.Builder builder) {
        // checkNotNull throws a NullPointerException carrying this message when the module method
        // returns null.
        return Preconditions.checkNotNull(instance.providesTrackingComponentBuilder(builder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
