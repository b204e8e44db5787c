/*
 * Exposes UtilsModule.providesConfigs, which takes no inputs, as a Factory; get() goes through
 * provideInstance to the proxy.
 */
package com.obrilix.obrilix.rest.utils;

import com.obrilix.obrilix.rest.utils.configs.Configs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesConfigsFactory implements Factory<Configs> {
  private final UtilsModule module;

  public UtilsModule_ProvidesConfigsFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public Configs get() {
    return provideInstance(module);
  }

  public static Configs provideInstance(UtilsModule module) {
    return proxyProvidesConfigs(module);
  }

  public static UtilsModule_ProvidesConfigsFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesConfigsFactory(module);
  }

  public static Configs proxyProvidesConfigs(UtilsModule instance) {
    // A null from Configs.get() shows up here as a NullPointerException carrying the message,
    // rather than later inside Resizer or NotificationCenter.
    return Preconditions.checkNotNull(instance.providesConfigs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
