/*
 * Dagger Factory that builds a MyCarsAdapter from MyCarsModule and a MyCarsViewHolderFactory
 * provider. get() goes through provideInstance, which resolves the view-holder factory, and then
 * the proxy, which calls providesMyCarsAdapter and rejects a null result.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component;

import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.MyCarsAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.MyCarsViewHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link MyCarsAdapter}-typed instances that includes nullability
 * information for the instances that it creates.
 */
public final class MyCarsModule_ProvidesMyCarsAdapterFactory implements Factory<MyCarsAdapter> {
  private final MyCarsModule module;
  /**
   * Kept as a Provider so the view-holder factory is resolved on each get() and not when this
   * object is built.
   */
  private final Provider<MyCarsViewHolderFactory> factoryProvider;

  public MyCarsModule_ProvidesMyCarsAdapterFactory(
      MyCarsModule module, Provider<MyCarsViewHolderFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MyCarsAdapter get() {
    return provideInstance(module, factoryProvider);
  }

  public static MyCarsAdapter provideInstance(
      MyCarsModule module, Provider<MyCarsViewHolderFactory> factoryProvider) {
    // The view-holder factory is asked for on every call, and the module then builds a new
    // adapter, so two get() calls return two adapters.
    return proxyProvidesMyCarsAdapter(module, factoryProvider.get());
  }

  public static MyCarsModule_ProvidesMyCarsAdapterFactory create(
      MyCarsModule module, Provider<MyCarsViewHolderFactory> factoryProvider) {
    return new MyCarsModule_ProvidesMyCarsAdapterFactory(module, factoryProvider);
  }

  /**
   * A null adapter from the module becomes a NullPointerException carrying this message.
   */
  public static MyCarsAdapter proxyProvidesMyCarsAdapter(
      MyCarsModule instance, MyCarsViewHolderFactory factory) {
    return Preconditions.checkNotNull(
        instance.providesMyCarsAdapter(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
