/*
 * Creates FingerprintUtils with a Context taken from its provider, via
 * UtilsModule.providesFingerprintUtils. The provider is consulted on each get(), and the module's
 * return value is null-checked before it is handed out.
 */
package com.obrilix.obrilix.rest.utils;

import android.content.Context;

import com.obrilix.obrilix.rest.utils.fingerprint.FingerprintUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesFingerprintUtilsFactory implements Factory<FingerprintUtils> {
  private final UtilsModule module;

  /**
   * Kept as a Provider rather than a Context, so the Context is only resolved when a
   * FingerprintUtils is actually requested.
   */
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvidesFingerprintUtilsFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static FingerprintUtils provideInstance(UtilsModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesFingerprintUtils(module, contextProvider.get());
  }

  public static UtilsModule_ProvidesFingerprintUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvidesFingerprintUtilsFactory(module, contextProvider);
  }

  public static FingerprintUtils proxyProvidesFingerprintUtils(UtilsModule instance,
      Context context) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesFingerprintUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
