/*
 * Provides a BackgroundUpdateListener by passing an Android Context to
 * AppModule.providesShowPinListener. The Context comes from contextProvider and is fetched anew on
 * each get(), which goes through the static provideInstance and then the proxy method. Unlike the
 * sibling factories, the input here is a Context rather than a component builder, and the result
 * is a listener rather than a FragmentComponentBuilder.
 */
package com.obrilix.obrilix.rest.app;

import android.content.Context;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesShowPinListenerFactory implements Factory<BackgroundUpdateListener>  {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesShowPinListenerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundUpdateListener get() {
    return provideInstance(module, contextProvider);
  }

  public static BackgroundUpdateListener provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is resolved at call time, so whichever Context the provider yields at that
    // moment is the one the listener receives.
    return proxyProvidesShowPinListener(module, contextProvider.get());
  }

  public static AppModule_ProvidesShowPinListenerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesShowPinListenerFactory(module, contextProvider);
  }

  public static BackgroundUpdateListener proxyProvidesShowPinListener(AppModule instance, Context context) {
    // A null listener from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesShowPinListener(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
