/*
 * Adapts ManualModule.providesManualPresenter to Dagger's Factory interface. get() pulls an
 * ObjectManager from its provider, hands it to the module and returns the presenter. Nothing is
 * cached here, so every call goes through the module again and builds a new presenter. The static
 * helpers let callers skip the factory object and supply the module with either the provider or
 * the ObjectManager directly.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.presenter.ManualPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManualModule_ProvidesManualPresenterFactory implements Factory<ManualPresenter> {
  private final ManualModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public ManualModule_ProvidesManualPresenterFactory(ManualModule module,
      Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public ManualPresenter get() {
    return provideInstance(module, objectManagerProvider);
  }

  public static ManualPresenter provideInstance(ManualModule module,
      Provider<ObjectManager> objectManagerProvider) {
    return proxyProvidesManualPresenter(module, objectManagerProvider.get());
  }

  public static ManualModule_ProvidesManualPresenterFactory create(ManualModule module,
      Provider<ObjectManager> objectManagerProvider) {
    return new ManualModule_ProvidesManualPresenterFactory(module, objectManagerProvider);
  }

  public static ManualPresenter proxyProvidesManualPresenter(ManualModule instance,
      ObjectManager objectManager) {
    // A null from the module fails here with a NullPointerException carrying this message, so it
    // never reaches the injected field.
    return Preconditions.checkNotNull(instance.providesManualPresenter(objectManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
