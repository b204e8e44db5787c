/*
 * Builds AppLifecycleObserver instances from three providers, one per constructor argument. get()
 * forwards to provideInstance, which asks each provider for a value and calls the constructor.
 * Nothing is cached here, so whether observers are reused depends on whoever holds this factory.
 */
package com.obrilix.obrilix.rest.app;

import android.content.Context;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifecycleObserver_Factory implements Factory<AppLifecycleObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<BackgroundUpdateListener> listenerProvider;

  private final Provider<NotificationCenter> centerProvider;

  public AppLifecycleObserver_Factory(
      Provider<Context> contextProvider,
      Provider<BackgroundUpdateListener> listenerProvider,
      Provider<NotificationCenter> centerProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.centerProvider = centerProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // Each call creates a new observer and queries all three providers again.
    return provideInstance(contextProvider, listenerProvider, centerProvider);
  }

  public static AppLifecycleObserver provideInstance(
      Provider<Context> contextProvider,
      Provider<BackgroundUpdateListener> listenerProvider,
      Provider<NotificationCenter> centerProvider) {
    return new AppLifecycleObserver(
        contextProvider.get(), listenerProvider.get(), centerProvider.get());
  }

  public static AppLifecycleObserver_Factory create(
      Provider<Context> contextProvider,
      Provider<BackgroundUpdateListener> listenerProvider,
      Provider<NotificationCenter> centerProvider) {
    return new AppLifecycleObserver_Factory(contextProvider, listenerProvider, centerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three values.
   */
  public static AppLifecycleObserver newAppLifecycleObserver(
      Context context, BackgroundUpdateListener backgroundUpdateListener, NotificationCenter center) {
    return new AppLifecycleObserver(context, backgroundUpdateListener, center);
  }
}
