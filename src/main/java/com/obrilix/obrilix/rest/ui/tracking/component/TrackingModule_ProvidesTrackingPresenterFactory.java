/*
 * Dagger factory that builds the tracking presenter by calling TrackingModule's provider method
 * with an ObjectManager taken from its Provider. The static methods let the same construction run
 * without a factory instance.
 */
package com.obrilix.obrilix.rest.ui.tracking.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.tracking.presenter.TrackingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesTrackingPresenterFactory implements Factory<TrackingPresenter> {
  private final TrackingModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public TrackingModule_ProvidesTrackingPresenterFactory(TrackingModule module,
      Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public TrackingPresenter get() {
    // Each call builds through the module again; nothing is cached in this class.
    return provideInstance(module, objectManagerProvider);
  }

  public static TrackingPresenter provideInstance(TrackingModule module,
      Provider<ObjectManager> objectManagerProvider) {
    return proxyProvidesTrackingPresenter(module, objectManagerProvider.get());
  }

  public static TrackingModule_ProvidesTrackingPresenterFactory create(TrackingModule module,
      Provider<ObjectManager> objectManagerProvider) {
    return new TrackingModule_ProvidesTrackingPresenterFactory(module, objectManagerProvider);
  }

  public static TrackingPresenter proxyProvidesTrackingPresenter(TrackingModule instance,
      ObjectManager objectManager) {
    // checkNotNull throws with this message if the module returns null; both branches in
    // TrackingModule return new objects.
    return Preconditions.checkNotNull(instance.providesTrackingPresenter(objectManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
