/*
 * Dagger Factory that yields a MyCarsPresenter from MyCarsModule and an ObjectManager provider.
 * get() passes through provideInstance, which resolves the ObjectManager, to the proxy, which
 * calls providesMyCarsPresenter and checks the result for null.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter.MyCarsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link MyCarsPresenter}-typed instances that includes nullability
 * information for the instances that it creates.
 */
public final class MyCarsModule_ProvidesMyCarsPresenterFactory implements Factory<MyCarsPresenter> {
  private final MyCarsModule module;
  private final Provider<ObjectManager> objectManagerProvider;

  public MyCarsModule_ProvidesMyCarsPresenterFactory(
      MyCarsModule module, Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public MyCarsPresenter get() {
    // get() calls the module every time with no caching, so any sharing under MyCarsScope has to
    // come from whatever wraps this factory.
    return provideInstance(module, objectManagerProvider);
  }

  public static MyCarsPresenter provideInstance(
      MyCarsModule module, Provider<ObjectManager> objectManagerProvider) {
    // The ObjectManager is resolved even in demo mode, where the module then ignores it, so its
    // provider must be able to supply one in either case.
    return proxyProvidesMyCarsPresenter(module, objectManagerProvider.get());
  }

  public static MyCarsModule_ProvidesMyCarsPresenterFactory create(
      MyCarsModule module, Provider<ObjectManager> objectManagerProvider) {
    return new MyCarsModule_ProvidesMyCarsPresenterFactory(module, objectManagerProvider);
  }

  public static MyCarsPresenter proxyProvidesMyCarsPresenter(
      MyCarsModule instance, ObjectManager objectManager) {
    // A null presenter from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesMyCarsPresenter(objectManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
