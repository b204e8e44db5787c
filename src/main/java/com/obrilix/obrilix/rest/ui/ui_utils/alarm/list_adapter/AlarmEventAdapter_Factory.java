/*
 * Builds AlarmEventAdapter through Dagger's Factory interface. get and provideInstance draw an
 * AlarmEventViewHolderFactory from the provider and construct a new adapter on each call. create
 * only wraps a provider, and newAlarmEventAdapter builds one from a ready factory.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmEventAdapter_Factory implements Factory<AlarmEventAdapter> {
  private final Provider<AlarmEventViewHolderFactory> viewHolderFactoryProvider;

  public AlarmEventAdapter_Factory(Provider<AlarmEventViewHolderFactory> viewHolderFactoryProvider) {
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  @Override
  public AlarmEventAdapter get() {
    return provideInstance(viewHolderFactoryProvider);
  }

  public static AlarmEventAdapter provideInstance(
      Provider<AlarmEventViewHolderFactory> viewHolderFactoryProvider) {
    // Can call the constructor because it shares the adapter's package and the constructor is
    // package-private.
    return new AlarmEventAdapter(viewHolderFactoryProvider.get());
  }

  public static AlarmEventAdapter_Factory create(
      Provider<AlarmEventViewHolderFactory> viewHolderFactoryProvider) {
    return new AlarmEventAdapter_Factory(viewHolderFactoryProvider);
  }

  public static AlarmEventAdapter newAlarmEventAdapter(AlarmEventViewHolderFactory viewHolderFactory) {
    return new AlarmEventAdapter(viewHolderFactory);
  }
}
