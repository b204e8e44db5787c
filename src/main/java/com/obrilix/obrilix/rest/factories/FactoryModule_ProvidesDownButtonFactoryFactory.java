/*
 * Dagger provider for DownButtonFactory: each get() calls the module's providesDownButtonFactory
 * again and returns whatever it builds, with no caching in this class.
 */
package com.obrilix.obrilix.rest.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FactoryModule_ProvidesDownButtonFactoryFactory implements Factory<DownButtonFactory> {
  private final FactoryModule module;

  public FactoryModule_ProvidesDownButtonFactoryFactory(FactoryModule module) {
    this.module = module;
  }

  @Override
  public DownButtonFactory get() {
    return provideInstance(module);
  }

  public static DownButtonFactory provideInstance(FactoryModule module) {
    return proxyProvidesDownButtonFactory(module);
  }

  public static FactoryModule_ProvidesDownButtonFactoryFactory create(FactoryModule module) {
    return new FactoryModule_ProvidesDownButtonFactoryFactory(module);
  }

  /**
   * A null result from the module is rejected with a NullPointerException carrying the given
   * message.
   */
  public static DownButtonFactory proxyProvidesDownButtonFactory(FactoryModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDownButtonFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
