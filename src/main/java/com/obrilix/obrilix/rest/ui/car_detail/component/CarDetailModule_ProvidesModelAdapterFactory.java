/*
 * Dagger factory that builds the ModelAdapter by passing a ModelViewHolderFactory from its
 * provider to the module's providesModelAdapter. get() stores nothing; each call fetches a view
 * holder factory and builds a new adapter through the module. The static methods let the same
 * construction run without a factory instance.
 */
package com.obrilix.obrilix.rest.ui.car_detail.component;

import com.obrilix.obrilix.rest.ui.car_detail.view.list_adapter.ModelAdapter;
import com.obrilix.obrilix.rest.ui.car_detail.view.list_adapter.ModelViewHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarDetailModule_ProvidesModelAdapterFactory implements Factory<ModelAdapter> {
  private final CarDetailModule module;

  private final Provider<ModelViewHolderFactory> factoryProvider;

  public CarDetailModule_ProvidesModelAdapterFactory(CarDetailModule module, Provider<ModelViewHolderFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ModelAdapter get() {
    return provideInstance(module, factoryProvider);
  }

  public static ModelAdapter provideInstance(CarDetailModule module, Provider<ModelViewHolderFactory> factoryProvider) {
    return proxyProvidesModelAdapter(module, factoryProvider.get());
  }

  public static CarDetailModule_ProvidesModelAdapterFactory create(CarDetailModule module,
      Provider<ModelViewHolderFactory> factoryProvider) {
    return new CarDetailModule_ProvidesModelAdapterFactory(module, factoryProvider);
  }

  public static ModelAdapter proxyProvidesModelAdapter(CarDetailModule instance,
      ModelViewHolderFactory factory) {
    // A null adapter from the module is not allowed here; checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.providesModelAdapter(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
