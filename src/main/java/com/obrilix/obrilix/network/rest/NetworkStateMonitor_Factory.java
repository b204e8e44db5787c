/*
 * Creates NetworkStateMonitor instances from a Context. get() and provideInstance take the Context
 * from a provider at call time, while newNetworkStateMonitor takes a Context the caller already
 * holds. Both paths use the same constructor.
 */
package com.obrilix.obrilix.network.rest;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NetworkStateMonitor_Factory implements Factory<NetworkStateMonitor> {
  private final Provider<Context> contextProvider;

  public NetworkStateMonitor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateMonitor get() {
    return provideInstance(contextProvider);
  }

  public static NetworkStateMonitor provideInstance(Provider<Context> contextProvider) {
    // The Context is resolved on each call, and a new monitor is constructed every time; this
    // factory itself caches nothing.
    return new NetworkStateMonitor(contextProvider.get());
  }

  public static NetworkStateMonitor_Factory create(Provider<Context> contextProvider) {
    return new NetworkStateMonitor_Factory(contextProvider);
  }

  public static NetworkStateMonitor newNetworkStateMonitor(Context context) {
    return new NetworkStateMonitor(context);
  }
}
