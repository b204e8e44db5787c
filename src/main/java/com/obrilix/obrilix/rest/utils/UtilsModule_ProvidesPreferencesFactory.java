/*
 * Creates Preferences from a Context through UtilsModule.providesPreferences; get() delegates to
 * provideInstance, which resolves the Context and calls the proxy.
 */
package com.obrilix.obrilix.rest.utils;

import android.content.Context;

import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesPreferencesFactory implements Factory<Preferences> {
  private final UtilsModule module;

  /**
   * Resolved at call time inside provideInstance rather than stored as a Context.
   */
  private final Provider<Context> contextProvider;

  public UtilsModule_ProvidesPreferencesFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // Builds a new Preferences on each call; this class does not cache it.
    return provideInstance(module, contextProvider);
  }

  public static Preferences provideInstance(UtilsModule module, Provider<Context> contextProvider) {
    return proxyProvidesPreferences(module, contextProvider.get());
  }

  public static UtilsModule_ProvidesPreferencesFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvidesPreferencesFactory(module, contextProvider);
  }

  public static Preferences proxyProvidesPreferences(UtilsModule instance, Context context) {
    // The result must not be null: a null from the module throws NullPointerException with the
    // message.
    return Preconditions.checkNotNull(instance.providesPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
