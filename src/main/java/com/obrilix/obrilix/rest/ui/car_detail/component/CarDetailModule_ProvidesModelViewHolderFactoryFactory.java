/*
 * Dagger factory that builds the ModelViewHolderFactory by taking a CarDetailPresenter from its
 * provider and passing it to the module's providesModelViewHolderFactory, which reads the
 * presenter's subject. get() caches nothing, so each call fetches a presenter and calls the module
 * again. create and the static helpers give the same result without holding state.
 */
package com.obrilix.obrilix.rest.ui.car_detail.component;

import com.obrilix.obrilix.rest.ui.car_detail.presenter.CarDetailPresenter;
import com.obrilix.obrilix.rest.ui.car_detail.view.list_adapter.ModelViewHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarDetailModule_ProvidesModelViewHolderFactoryFactory implements Factory<ModelViewHolderFactory> {
  private final CarDetailModule module;

  private final Provider<CarDetailPresenter> presenterProvider;

  public CarDetailModule_ProvidesModelViewHolderFactoryFactory(CarDetailModule module,
      Provider<CarDetailPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModelViewHolderFactory get() {
    return provideInstance(module, presenterProvider);
  }

  public static ModelViewHolderFactory provideInstance(CarDetailModule module,
      Provider<CarDetailPresenter> presenterProvider) {
    return proxyProvidesModelViewHolderFactory(module, presenterProvider.get());
  }

  public static CarDetailModule_ProvidesModelViewHolderFactoryFactory create(CarDetailModule module,
      Provider<CarDetailPresenter> presenterProvider) {
    return new CarDetailModule_ProvidesModelViewHolderFactoryFactory(module, presenterProvider);
  }

  public static ModelViewHolderFactory proxyProvidesModelViewHolderFactory(CarDetailModule instance,
      CarDetailPresenter presenter) {
    // A null view holder factory from the module is not allowed here; checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesModelViewHolderFactory(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
