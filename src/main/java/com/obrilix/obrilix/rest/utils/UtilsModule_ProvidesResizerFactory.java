/*
 * Creates Resizer from the Configs binding through UtilsModule.providesResizer, resolving Configs
 * on every get() and null-checking what the module returns.
 */
package com.obrilix.obrilix.rest.utils;

import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesResizerFactory implements Factory<Resizer> {
  private final UtilsModule module;

  /**
   * Deferred source of Configs; whether each call sees the same object depends on how that binding
   * is scoped.
   */
  private final Provider<Configs> configsProvider;

  public UtilsModule_ProvidesResizerFactory(UtilsModule module, Provider<Configs> configsProvider) {
    this.module = module;
    this.configsProvider = configsProvider;
  }

  @Override
  public Resizer get() {
    return provideInstance(module, configsProvider);
  }

  public static Resizer provideInstance(UtilsModule module, Provider<Configs> configsProvider) {
    return proxyProvidesResizer(module, configsProvider.get());
  }

  public static UtilsModule_ProvidesResizerFactory create(UtilsModule module,
      Provider<Configs> configsProvider) {
    // Static creation path that takes the same arguments as the constructor.
    return new UtilsModule_ProvidesResizerFactory(module, configsProvider);
  }

  public static Resizer proxyProvidesResizer(UtilsModule instance, Configs configs) {
    // Throws NullPointerException with the fixed message if the module returns null.
    return Preconditions.checkNotNull(instance.providesResizer(configs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
