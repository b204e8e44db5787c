/*
 * Produces AlarmEventDao for the graph by taking an AlarmEventDatabase from its provider and
 * passing it to UtilsModule.providesAlarmEventDao. get() forwards to the static provideInstance,
 * which resolves the database and calls the null-checking proxy. If the module returns null, the
 * call throws NullPointerException with the fixed message.
 */
package com.obrilix.obrilix.rest.utils;

import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesAlarmEventDaoFactory implements Factory<AlarmEventDao> {
  private final UtilsModule module;

  /**
   * Called on every get(), so the database binding's own scoping decides whether the same database
   * comes back each time.
   */
  private final Provider<AlarmEventDatabase> databaseProvider;

  public UtilsModule_ProvidesAlarmEventDaoFactory(UtilsModule module,
      Provider<AlarmEventDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AlarmEventDao get() {
    // No caching happens here: each call asks the module for a DAO again.
    return provideInstance(module, databaseProvider);
  }

  public static AlarmEventDao provideInstance(UtilsModule module,
      Provider<AlarmEventDatabase> databaseProvider) {
    return proxyProvidesAlarmEventDao(module, databaseProvider.get());
  }

  public static UtilsModule_ProvidesAlarmEventDaoFactory create(UtilsModule module,
      Provider<AlarmEventDatabase> databaseProvider) {
    return new UtilsModule_ProvidesAlarmEventDaoFactory(module, databaseProvider);
  }

  public static AlarmEventDao proxyProvidesAlarmEventDao(UtilsModule instance,
      AlarmEventDatabase database) {
    return Preconditions.checkNotNull(instance.providesAlarmEventDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
