/*
 * Supplies DialogUtil from UtilsModule.providesDialogUtil; it has no dependencies, so the factory
 * keeps only the module instance.
 */
package com.obrilix.obrilix.rest.utils;

import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesDialogUtilFactory implements Factory<DialogUtil> {
  private final UtilsModule module;

  public UtilsModule_ProvidesDialogUtilFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public DialogUtil get() {
    // Each call constructs a fresh DialogUtil through the module; the factory itself does not
    // cache it.
    return provideInstance(module);
  }

  public static DialogUtil provideInstance(UtilsModule module) {
    return proxyProvidesDialogUtil(module);
  }

  public static UtilsModule_ProvidesDialogUtilFactory create(UtilsModule module) {
    // Static entry point equivalent to the public constructor.
    return new UtilsModule_ProvidesDialogUtilFactory(module);
  }

  public static DialogUtil proxyProvidesDialogUtil(UtilsModule instance) {
    return Preconditions.checkNotNull(instance.providesDialogUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
