/*
 * Builds the choose-car adapter for Dagger by calling the module's providesChooseCarAdapter with a
 * view-holder factory from its provider. get delegates to provideInstance, which fetches the
 * factory and passes it to proxyProvidesChooseCarAdapter. That method throws NullPointerException
 * if the module returns null. Nothing is cached here, so each get calls the module again.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component;

import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarViewHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseCarModule_ProvidesChooseCarAdapterFactory implements Factory<ChooseCarAdapter> {
  private final ChooseCarModule module;

  private final Provider<ChooseCarViewHolderFactory> factoryProvider;

  public ChooseCarModule_ProvidesChooseCarAdapterFactory(ChooseCarModule module,
      Provider<ChooseCarViewHolderFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChooseCarAdapter get() {
    return provideInstance(module, factoryProvider);
  }

  public static ChooseCarAdapter provideInstance(ChooseCarModule module,
      Provider<ChooseCarViewHolderFactory> factoryProvider) {
    return proxyProvidesChooseCarAdapter(module, factoryProvider.get());
  }

  /**
   * Has the same effect as the constructor; the module and provider are stored unchecked.
   */
  public static ChooseCarModule_ProvidesChooseCarAdapterFactory create(ChooseCarModule module,
      Provider<ChooseCarViewHolderFactory> factoryProvider) {
    return new ChooseCarModule_ProvidesChooseCarAdapterFactory(module, factoryProvider);
  }

  /**
   * Static, so a caller that already holds a view-holder factory can skip the provider. The null
   * check applies on this path as well.
   */
  public static ChooseCarAdapter proxyProvidesChooseCarAdapter(ChooseCarModule instance,
      ChooseCarViewHolderFactory factory) {
    return Preconditions.checkNotNull(instance.providesChooseCarAdapter(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
