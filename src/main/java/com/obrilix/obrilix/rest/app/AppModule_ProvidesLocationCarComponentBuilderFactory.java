/*
 * Hands out a FragmentComponentBuilder for the location-car screen by passing a
 * LocationCarComponent.Builder to AppModule.providesLocationCarComponentBuilder. create() only
 * stores the module and provider, so nothing is resolved until get() runs. Each get() goes through
 * the static provideInstance, which calls builderProvider.get() once and forwards the builder to
 * the module. Nothing is cached here, so every get() repeats the lookup and the module call.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.location_car.component.LocationCarComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLocationCarComponentBuilderFactory implements Factory<FragmentComponentBuilder> {

    private final AppModule module;
    private final Provider<LocationCarComponent.Builder> builderProvider;

    public AppModule_ProvidesLocationCarComponentBuilderFactory(AppModule module, Provider<LocationCarComponent.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public FragmentComponentBuilder get() {
        return provideInstance(module, builderProvider);
    }

    public static FragmentComponentBuilder provideInstance(AppModule module, Provider<LocationCarComponent.Builder> builderProvider) {
        // The builder is fetched at this point rather than in the constructor, so the provider is
        // only used when a builder is actually requested.
        return proxyProvidesLocationCarComponentBuilder(module, builderProvider.get());
    }

    public static AppModule_ProvidesLocationCarComponentBuilderFactory create(AppModule module, Provider<LocationCarComponent.Builder> builderProvider) {
        return new AppModule_ProvidesLocationCarComponentBuilderFactory(module, builderProvider);
    }

    public static FragmentComponentBuilder proxyProvidesLocationCarComponentBuilder(AppModule instance, LocationCarComponent.Builder locationCarComponentBuilder) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so get() never returns null.
        return Preconditions.checkNotNull(instance.providesLocationCarComponentBuilder(locationCarComponentBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
