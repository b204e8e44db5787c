/*
 * Adapts LocationCarModule's presenter method to Dagger's Factory interface. get resolves an
 * ObjectManager from its provider, passes it to the module method and rejects a null result. get
 * does not cache, so each call returns whatever the module builds. The static create and proxy
 * methods let a component wire the module without calling the constructor directly.
 */
package com.obrilix.obrilix.rest.ui.location_car.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.location_car.presenter.LocationCarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationCarModule_ProvidesLocationCarPresenterFactory implements Factory<LocationCarPresenter> {
  private final LocationCarModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public LocationCarModule_ProvidesLocationCarPresenterFactory(LocationCarModule module,
      Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public LocationCarPresenter get() {
    return provideInstance(module, objectManagerProvider);
  }

  public static LocationCarPresenter provideInstance(LocationCarModule module,
      Provider<ObjectManager> objectManagerProvider) {
    // ObjectManager is resolved on every call, before the module decides whether it needs it.
    return proxyProvidesLocationCarPresenter(module, objectManagerProvider.get());
  }

  public static LocationCarModule_ProvidesLocationCarPresenterFactory create(LocationCarModule module,
      Provider<ObjectManager> objectManagerProvider) {
    return new LocationCarModule_ProvidesLocationCarPresenterFactory(module, objectManagerProvider);
  }

  public static LocationCarPresenter proxyProvidesLocationCarPresenter(LocationCarModule instance,
      ObjectManager objectManager) {
    // Dagger forbids null from a provider method not marked @Nullable. checkNotNull throws
    // NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(instance.providesLocationCarPresenter(objectManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
