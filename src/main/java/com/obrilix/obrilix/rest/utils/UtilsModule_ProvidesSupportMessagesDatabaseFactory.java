/*
 * Builds the support-messages Room database by resolving a Context and calling
 * UtilsModule.providesSupportMessagesDatabase. The support-message DAO factory asks its provider
 * for this type. The proxy rejects a null database with NullPointerException.
 */
package com.obrilix.obrilix.rest.utils;

import android.content.Context;

import com.obrilix.obrilix.rest.models.support_messages.room.SupportMessagesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesSupportMessagesDatabaseFactory implements Factory<SupportMessagesDatabase> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvidesSupportMessagesDatabaseFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportMessagesDatabase get() {
    // Each call runs the Room builder again and this class does not hold the built database, so
    // one shared instance depends on the @Singleton scope of the module method.
    return provideInstance(module, contextProvider);
  }

  public static SupportMessagesDatabase provideInstance(UtilsModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesSupportMessagesDatabase(module, contextProvider.get());
  }

  public static UtilsModule_ProvidesSupportMessagesDatabaseFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvidesSupportMessagesDatabaseFactory(module, contextProvider);
  }

  public static SupportMessagesDatabase proxyProvidesSupportMessagesDatabase(UtilsModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesSupportMessagesDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
