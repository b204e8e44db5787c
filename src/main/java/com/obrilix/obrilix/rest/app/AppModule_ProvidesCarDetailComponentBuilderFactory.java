/*
 * Backs the CarDetailFragment entry of the builder map by holding the AppModule instance and a
 * provider of CarDetailComponent.Builder and combining them on every get(). The call runs from
 * get() to provideInstance to the proxy, which calls the module method and null-checks its result.
 * A module change that returned null would therefore fail when get() runs.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.car_detail.component.CarDetailComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCarDetailComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final AppModule module;

  private final Provider<CarDetailComponent.Builder> builderProvider;

  public AppModule_ProvidesCarDetailComponentBuilderFactory(
      AppModule module, Provider<CarDetailComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {
    return provideInstance(module, builderProvider);
  }

  /**
   * The builder is fetched from the provider on each call, not stored in a field.
   */
  public static FragmentComponentBuilder provideInstance(
      AppModule module, Provider<CarDetailComponent.Builder> builderProvider) {
    return proxyProvidesCarDetailComponentBuilder(module, builderProvider.get());
  }

  /**
   * Static factory that only wraps the constructor and adds no checks of its own.
   */
  public static AppModule_ProvidesCarDetailComponentBuilderFactory create(
      AppModule module, Provider<CarDetailComponent.Builder> builderProvider) {
    return new AppModule_ProvidesCarDetailComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesCarDetailComponentBuilder(
      AppModule instance, CarDetailComponent.Builder builder) {
    return Preconditions.checkNotNull(
        instance.providesCarDetailComponentBuilder(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
