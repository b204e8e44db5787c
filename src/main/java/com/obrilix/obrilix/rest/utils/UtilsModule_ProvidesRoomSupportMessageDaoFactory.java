/*
 * Produces the support-message DAO in two steps: it gets the SupportMessagesDatabase from its
 * provider, then calls UtilsModule.providesRoomSupportMessageDao, which reads the DAO off that
 * database. The module method is unscoped and this class keeps nothing, so every get() repeats
 * both steps. The proxy null-checks the DAO before returning it.
 */
package com.obrilix.obrilix.rest.utils;

import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.models.support_messages.room.SupportMessagesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesRoomSupportMessageDaoFactory implements Factory<RoomSupportMessageDao> {
  private final UtilsModule module;

  /**
   * Queried on each get(), so the DAO always comes from whatever database this provider currently
   * returns.
   */
  private final Provider<SupportMessagesDatabase> databaseProvider;

  public UtilsModule_ProvidesRoomSupportMessageDaoFactory(UtilsModule module,
      Provider<SupportMessagesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RoomSupportMessageDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static RoomSupportMessageDao provideInstance(UtilsModule module,
      Provider<SupportMessagesDatabase> databaseProvider) {
    return proxyProvidesRoomSupportMessageDao(module, databaseProvider.get());
  }

  public static UtilsModule_ProvidesRoomSupportMessageDaoFactory create(UtilsModule module,
      Provider<SupportMessagesDatabase> databaseProvider) {
    return new UtilsModule_ProvidesRoomSupportMessageDaoFactory(module, databaseProvider);
  }

  public static RoomSupportMessageDao proxyProvidesRoomSupportMessageDao(UtilsModule instance,
      SupportMessagesDatabase database) {
    // A null DAO from the database surfaces here as NullPointerException.
    return Preconditions.checkNotNull(instance.providesRoomSupportMessageDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
