/*
 * Supplies DialogRouter objects. create always hands back the single stateless factory INSTANCE,
 * yet every get, provideInstance or newDialogRouter call builds a separate DialogRouter.
 */
package com.obrilix.obrilix.utils;

import dagger.internal.Factory;

public final class DialogRouter_Factory implements Factory<DialogRouter> {
  private static final DialogRouter_Factory INSTANCE = new DialogRouter_Factory();

  @Override
  public DialogRouter get() {
    return provideInstance();
  }

  public static DialogRouter provideInstance() {
    return new DialogRouter();
  }

  public static DialogRouter_Factory create() {
    return INSTANCE;
  }

  public static DialogRouter newDialogRouter() {
    return new DialogRouter();
  }
}
