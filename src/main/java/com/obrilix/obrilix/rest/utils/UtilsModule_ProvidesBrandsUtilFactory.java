/*
 * Creates BrandsUtil by resolving a Context and passing it to UtilsModule.providesBrandsUtil, with
 * get(), provideInstance and the proxy forming a single chain.
 */
package com.obrilix.obrilix.rest.utils;

import android.content.Context;

import com.obrilix.obrilix.rest.utils.brands.BrandsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesBrandsUtilFactory implements Factory<BrandsUtil> {
  private final UtilsModule module;

  /**
   * Read lazily: contextProvider.get() is called inside provideInstance on each request, not when
   * the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvidesBrandsUtilFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrandsUtil get() {
    return provideInstance(module, contextProvider);
  }

  public static BrandsUtil provideInstance(UtilsModule module, Provider<Context> contextProvider) {
    return proxyProvidesBrandsUtil(module, contextProvider.get());
  }

  public static UtilsModule_ProvidesBrandsUtilFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvidesBrandsUtilFactory(module, contextProvider);
  }

  public static BrandsUtil proxyProvidesBrandsUtil(UtilsModule instance, Context context) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // null is caught at injection time instead of being passed on silently.
    return Preconditions.checkNotNull(instance.providesBrandsUtil(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
