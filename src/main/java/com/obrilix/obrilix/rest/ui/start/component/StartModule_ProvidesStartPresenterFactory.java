/*
 * A Dagger factory for the StartModule presenter binding. get resolves the ObjectManager from its
 * provider and asks the module for a presenter. If the module returns null, it throws
 * NullPointerException with a fixed message. The static create, provideInstance and proxy methods
 * let component code build the factory or call the module directly.
 */
package com.obrilix.obrilix.rest.ui.start.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.start.presenter.StartPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartModule_ProvidesStartPresenterFactory implements Factory<StartPresenter> {
  private final StartModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public StartModule_ProvidesStartPresenterFactory(
      StartModule module, Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public StartPresenter get() {
    // This factory keeps no instance, so each get call builds a new presenter through the module.
    return provideInstance(module, objectManagerProvider);
  }

  public static StartPresenter provideInstance(
      StartModule module, Provider<ObjectManager> objectManagerProvider) {
    return proxyProvidesStartPresenter(module, objectManagerProvider.get());
  }

  public static StartModule_ProvidesStartPresenterFactory create(
      StartModule module, Provider<ObjectManager> objectManagerProvider) {
    return new StartModule_ProvidesStartPresenterFactory(module, objectManagerProvider);
  }

  public static StartPresenter proxyProvidesStartPresenter(
      StartModule instance, ObjectManager objectManager) {
    return Preconditions.checkNotNull(
        instance.providesStartPresenter(objectManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
