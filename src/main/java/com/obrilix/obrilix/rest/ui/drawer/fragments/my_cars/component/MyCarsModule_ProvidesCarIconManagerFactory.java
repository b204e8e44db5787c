/*
 * Dagger Factory that yields a CarIconManager by calling MyCarsModule.providesCarIconManager.
 * get() passes through provideInstance to the proxy, which makes the module call and enforces a
 * non-null result.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component;

import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.CarIconManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link CarIconManager}-typed instances that includes nullability
 * information for the instances that it creates.
 */
public final class MyCarsModule_ProvidesCarIconManagerFactory implements Factory<CarIconManager> {
  private final MyCarsModule module;

  public MyCarsModule_ProvidesCarIconManagerFactory(MyCarsModule module) {
    this.module = module;
  }

  @Override
  public CarIconManager get() {
    // There is no caching here, so each get() leads to a new CarIconManager from the module.
    return provideInstance(module);
  }

  public static CarIconManager provideInstance(MyCarsModule module) {
    return proxyProvidesCarIconManager(module);
  }

  public static MyCarsModule_ProvidesCarIconManagerFactory create(MyCarsModule module) {
    return new MyCarsModule_ProvidesCarIconManagerFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * method returns null.
   */
  public static CarIconManager proxyProvidesCarIconManager(MyCarsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCarIconManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
