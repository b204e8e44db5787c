/*
 * Builds NotificationCenter from the Configs binding by calling
 * UtilsModule.providesNotificationCenter. get() resolves Configs first and then passes it to the
 * module through the null-checking proxy. Configs must therefore be obtainable before a
 * NotificationCenter can be made.
 */
package com.obrilix.obrilix.rest.utils;

import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesNotificationCenterFactory implements Factory<NotificationCenter> {
  private final UtilsModule module;

  /**
   * Asked once per get(); which Configs object comes back depends on that binding's scope.
   */
  private final Provider<Configs> configsProvider;

  public UtilsModule_ProvidesNotificationCenterFactory(UtilsModule module,
      Provider<Configs> configsProvider) {
    this.module = module;
    this.configsProvider = configsProvider;
  }

  @Override
  public NotificationCenter get() {
    return provideInstance(module, configsProvider);
  }

  public static NotificationCenter provideInstance(UtilsModule module,
      Provider<Configs> configsProvider) {
    return proxyProvidesNotificationCenter(module, configsProvider.get());
  }

  public static UtilsModule_ProvidesNotificationCenterFactory create(UtilsModule module,
      Provider<Configs> configsProvider) {
    return new UtilsModule_ProvidesNotificationCenterFactory(module, configsProvider);
  }

  public static NotificationCenter proxyProvidesNotificationCenter(UtilsModule instance,
      Configs configs) {
    // A null NotificationCenter is rejected here with NullPointerException.
    return Preconditions.checkNotNull(instance.providesNotificationCenter(configs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
