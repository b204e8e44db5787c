/*
 * Turns AppModule.providesAutostartComponentBuilder into a Factory for the class-keyed builder
 * map. Each get() pulls a builder from builderProvider, so whether calls share one builder depends
 * entirely on that provider. The module method then hands the builder back unchanged, typed as
 * FragmentComponentBuilder.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.autostart.component.AutostartComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAutostartComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final AppModule module;

  private final Provider<AutostartComponent.Builder> builderProvider;

  public AppModule_ProvidesAutostartComponentBuilderFactory(
      AppModule module, Provider<AutostartComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(
      AppModule module, Provider<AutostartComponent.Builder> builderProvider) {
    // The provider is resolved here so that the proxy below works with plain values and can also
    // be called without a provider.
    return proxyProvidesAutostartComponentBuilder(module, builderProvider.get());
  }

  public static AppModule_ProvidesAutostartComponentBuilderFactory create(
      AppModule module, Provider<AutostartComponent.Builder> builderProvider) {
    return new AppModule_ProvidesAutostartComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesAutostartComponentBuilder(
      AppModule instance, AutostartComponent.Builder builder) {
    // A null from the module method ends in a NullPointerException carrying the message below,
    // never in a null map value.
    return Preconditions.checkNotNull(
        instance.providesAutostartComponentBuilder(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
