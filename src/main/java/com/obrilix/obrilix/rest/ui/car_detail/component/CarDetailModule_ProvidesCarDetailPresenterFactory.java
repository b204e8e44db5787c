/*
 * Dagger factory that builds the CarDetailPresenter by calling the module's
 * providesCarDetailPresenter with an ObjectManager from its provider. get() keeps no instance
 * itself; each call asks the provider again and calls the module method again. The static
 * provideInstance and proxyProvidesCarDetailPresenter allow the same call without a factory
 * object, and create only wraps the constructor.
 */
package com.obrilix.obrilix.rest.ui.car_detail.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.car_detail.presenter.CarDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarDetailModule_ProvidesCarDetailPresenterFactory implements Factory<CarDetailPresenter> {
  private final CarDetailModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public CarDetailModule_ProvidesCarDetailPresenterFactory(CarDetailModule module, Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public CarDetailPresenter get() {
    return provideInstance(module, objectManagerProvider);
  }

  public static CarDetailPresenter provideInstance(CarDetailModule module, Provider<ObjectManager> objectManagerProvider) {
    return proxyProvidesCarDetailPresenter(module, objectManagerProvider.get());
  }

  public static CarDetailModule_ProvidesCarDetailPresenterFactory create(CarDetailModule module, Provider<ObjectManager> objectManagerProvider) {
    return new CarDetailModule_ProvidesCarDetailPresenterFactory(module, objectManagerProvider);
  }

  public static CarDetailPresenter proxyProvidesCarDetailPresenter(CarDetailModule instance, ObjectManager objectManager) {
    // A null return from the module method is not allowed here; checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCarDetailPresenter(objectManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
