/*
 * Dagger Factory for AlarmSubject. get and newAlarmSubject build a new AlarmSubject on every call,
 * while create returns one shared factory. This factory keeps no instance, so one AlarmSubject per
 * app depends on the component caching it.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm;

import dagger.internal.Factory;

public final class AlarmSubject_Factory implements Factory<AlarmSubject> {
  private static final AlarmSubject_Factory INSTANCE = new AlarmSubject_Factory();

  @Override
  public AlarmSubject get() {
    return provideInstance();
  }

  public static AlarmSubject provideInstance() {
    return new AlarmSubject();
  }

  public static AlarmSubject_Factory create() {
    return INSTANCE;
  }

  public static AlarmSubject newAlarmSubject() {
    return new AlarmSubject();
  }
}
