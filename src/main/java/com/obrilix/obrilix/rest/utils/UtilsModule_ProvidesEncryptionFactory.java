/*
 * Supplies EncryptionUtil by calling UtilsModule.providesEncryption through get(), provideInstance
 * and the null-checking proxy.
 */
package com.obrilix.obrilix.rest.utils;

import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesEncryptionFactory implements Factory<EncryptionUtil> {
  private final UtilsModule module;

  public UtilsModule_ProvidesEncryptionFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public EncryptionUtil get() {
    return provideInstance(module);
  }

  /**
   * Static, so a caller holding only the module can obtain an instance without building a factory
   * object.
   */
  public static EncryptionUtil provideInstance(UtilsModule module) {
    return proxyProvidesEncryption(module);
  }

  public static UtilsModule_ProvidesEncryptionFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesEncryptionFactory(module);
  }

  public static EncryptionUtil proxyProvidesEncryption(UtilsModule instance) {
    // A null return is turned into NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.providesEncryption(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
