/*
 * Lets Dagger build AlarmEventViewHolderFactory. get delegates to provideInstance, which pulls one
 * AlarmSubject and one Configs from their providers and constructs a new factory on each call.
 * create only stores the two providers for later use, while newAlarmEventViewHolderFactory skips
 * the providers and takes ready instances.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter;

import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmSubject;
import com.obrilix.obrilix.rest.utils.configs.Configs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmEventViewHolderFactory_Factory implements Factory<AlarmEventViewHolderFactory> {
  private final Provider<AlarmSubject> subjectProvider;

  private final Provider<Configs> configsProvider;

  public AlarmEventViewHolderFactory_Factory(Provider<AlarmSubject> subjectProvider,
      Provider<Configs> configsProvider) {
    this.subjectProvider = subjectProvider;
    this.configsProvider = configsProvider;
  }

  @Override
  public AlarmEventViewHolderFactory get() {
    return provideInstance(subjectProvider, configsProvider);
  }

  public static AlarmEventViewHolderFactory provideInstance(Provider<AlarmSubject> subjectProvider,
      Provider<Configs> configsProvider) {
    // Arguments go in constructor order, subject first and then configs, and both providers are
    // queried every time get is called.
    return new AlarmEventViewHolderFactory(subjectProvider.get(), configsProvider.get());
  }

  public static AlarmEventViewHolderFactory_Factory create(Provider<AlarmSubject> subjectProvider,
      Provider<Configs> configsProvider) {
    return new AlarmEventViewHolderFactory_Factory(subjectProvider, configsProvider);
  }

  public static AlarmEventViewHolderFactory newAlarmEventViewHolderFactory(AlarmSubject subjectPhone,
      Configs configs) {
    return new AlarmEventViewHolderFactory(subjectPhone, configs);
  }
}
