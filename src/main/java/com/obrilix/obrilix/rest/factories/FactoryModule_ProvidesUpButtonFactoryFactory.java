/*
 * Dagger provider for UpButtonFactory: each get() calls the module's providesUpButtonFactory again
 * and returns its result, with no caching in this class.
 */
package com.obrilix.obrilix.rest.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FactoryModule_ProvidesUpButtonFactoryFactory
    implements Factory<UpButtonFactory> {
  private final FactoryModule module;

  public FactoryModule_ProvidesUpButtonFactoryFactory(FactoryModule module) {
    this.module = module;
  }

  @Override
  public UpButtonFactory get() {
    return provideInstance(module);
  }

  public static UpButtonFactory provideInstance(FactoryModule module) {
    return proxyProvidesUpButtonFactory(module);
  }

  public static FactoryModule_ProvidesUpButtonFactoryFactory create(FactoryModule module) {
    return new FactoryModule_ProvidesUpButtonFactoryFactory(module);
  }

  /**
   * A null result from the module is rejected with a NullPointerException carrying the given
   * message.
   */
  public static UpButtonFactory proxyProvidesUpButtonFactory(FactoryModule instance) {
    return Preconditions.checkNotNull(
        instance.providesUpButtonFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
