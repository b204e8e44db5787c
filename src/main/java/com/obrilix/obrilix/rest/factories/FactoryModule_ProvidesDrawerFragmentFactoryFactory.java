/*
 * Dagger provider for DrawerFragmentFactory: each get() calls the module's
 * providesDrawerFragmentFactory again and returns its result, with no caching in this class.
 */
package com.obrilix.obrilix.rest.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FactoryModule_ProvidesDrawerFragmentFactoryFactory
    implements Factory<DrawerFragmentFactory> {
  private final FactoryModule module;

  public FactoryModule_ProvidesDrawerFragmentFactoryFactory(FactoryModule module) {
    this.module = module;
  }

  @Override
  public DrawerFragmentFactory get() {
    return provideInstance(module);
  }

  public static DrawerFragmentFactory provideInstance(FactoryModule module) {
    return proxyProvidesDrawerFragmentFactory(module);
  }

  public static FactoryModule_ProvidesDrawerFragmentFactoryFactory create(FactoryModule module) {
    return new FactoryModule_ProvidesDrawerFragmentFactoryFactory(module);
  }

  /**
   * A null result from the module is rejected with a NullPointerException carrying the given
   * message.
   */
  public static DrawerFragmentFactory proxyProvidesDrawerFragmentFactory(FactoryModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDrawerFragmentFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
