/*
 * Builds the alarm-events Room database through UtilsModule.providesAlarmEventDatabase, resolving
 * the Context from its provider when get() runs. The static proxy rejects a null result with
 * NullPointerException, so callers always receive a database object or an exception.
 */
package com.obrilix.obrilix.rest.utils;

import android.content.Context;

import com.obrilix.obrilix.rest.models.alarm.AlarmEventDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesAlarmEventDatabaseFactory implements Factory<AlarmEventDatabase> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvidesAlarmEventDatabaseFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmEventDatabase get() {
    // This class holds no instance, so each call runs the Room builder again; keeping one database
    // per component relies on the @Singleton scope on the module method.
    return provideInstance(module, contextProvider);
  }

  public static AlarmEventDatabase provideInstance(UtilsModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesAlarmEventDatabase(module, contextProvider.get());
  }

  public static UtilsModule_ProvidesAlarmEventDatabaseFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvidesAlarmEventDatabaseFactory(module, contextProvider);
  }

  public static AlarmEventDatabase proxyProvidesAlarmEventDatabase(UtilsModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesAlarmEventDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
