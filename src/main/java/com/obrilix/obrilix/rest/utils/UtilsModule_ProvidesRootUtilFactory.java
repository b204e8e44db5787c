/*
 * Supplies RootUtil by calling UtilsModule.providesRootUtil, which has no dependencies, through
 * get(), provideInstance and a null-checking proxy.
 */
package com.obrilix.obrilix.rest.utils;

import com.obrilix.obrilix.rest.utils.root.RootUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesRootUtilFactory implements Factory<RootUtil> {
  private final UtilsModule module;

  public UtilsModule_ProvidesRootUtilFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public RootUtil get() {
    // Returns a newly constructed RootUtil on every call; this class keeps no instance.
    return provideInstance(module);
  }

  public static RootUtil provideInstance(UtilsModule module) {
    return proxyProvidesRootUtil(module);
  }

  public static UtilsModule_ProvidesRootUtilFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesRootUtilFactory(module);
  }

  public static RootUtil proxyProvidesRootUtil(UtilsModule instance) {
    // A null result becomes a NullPointerException with the message.
    return Preconditions.checkNotNull(instance.providesRootUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
