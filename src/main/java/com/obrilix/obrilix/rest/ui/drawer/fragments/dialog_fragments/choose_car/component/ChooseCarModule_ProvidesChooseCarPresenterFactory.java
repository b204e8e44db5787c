/*
 * Builds the choose-car presenter for Dagger by calling the module's providesChooseCarPresenter
 * with an ObjectManager from its provider. get delegates to provideInstance, which fetches the
 * manager and passes it to proxyProvidesChooseCarPresenter. That method rejects a null result with
 * NullPointerException. This class keeps no instance, so every get yields whatever the module
 * returns on that call.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseCarModule_ProvidesChooseCarPresenterFactory implements Factory<ChooseCarPresenter> {
  private final ChooseCarModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public ChooseCarModule_ProvidesChooseCarPresenterFactory(ChooseCarModule module,
      Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public ChooseCarPresenter get() {
    return provideInstance(module, objectManagerProvider);
  }

  public static ChooseCarPresenter provideInstance(ChooseCarModule module,
      Provider<ObjectManager> objectManagerProvider) {
    return proxyProvidesChooseCarPresenter(module, objectManagerProvider.get());
  }

  public static ChooseCarModule_ProvidesChooseCarPresenterFactory create(ChooseCarModule module,
      Provider<ObjectManager> objectManagerProvider) {
    return new ChooseCarModule_ProvidesChooseCarPresenterFactory(module, objectManagerProvider);
  }

  /**
   * The ObjectManager is passed to the module as fetched; only the returned presenter is checked
   * for null.
   */
  public static ChooseCarPresenter proxyProvidesChooseCarPresenter(ChooseCarModule instance,
      ObjectManager objectManager) {
    return Preconditions.checkNotNull(instance.providesChooseCarPresenter(objectManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
