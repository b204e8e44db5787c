/*
 * Dagger Factory that supplies a PinPresenter by taking an ObjectManager and a Context from their
 * providers and passing them to PinModule.providesPinPresenter. The instance get() and the static
 * provideInstance follow one path, and proxyProvidesPinPresenter is the only place that calls the
 * module. create() just wraps the constructor, which stores the module and both providers.
 */
package com.obrilix.obrilix.rest.ui.pin.component;

import android.content.Context;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinModule_ProvidesPinPresenterFactory
    implements Factory<PinPresenter> {
  private final PinModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  private final Provider<Context> contextProvider;

  public PinModule_ProvidesPinPresenterFactory(
      PinModule module,
      Provider<ObjectManager> objectManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PinPresenter get() {
    return provideInstance(module, objectManagerProvider, contextProvider);
  }

  public static PinPresenter provideInstance(
      PinModule module,
      Provider<ObjectManager> objectManagerProvider,
      Provider<Context> contextProvider) {
    // Both providers are queried on every call; this class keeps no instance of its own.
    return proxyProvidesPinPresenter(module, objectManagerProvider.get(), contextProvider.get());
  }

  public static PinModule_ProvidesPinPresenterFactory create(
      PinModule module,
      Provider<ObjectManager> objectManagerProvider,
      Provider<Context> contextProvider) {
    return new PinModule_ProvidesPinPresenterFactory(
        module, objectManagerProvider, contextProvider);
  }

  public static PinPresenter proxyProvidesPinPresenter(
      PinModule instance, ObjectManager objectManager, Context context) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null.
    return Preconditions.checkNotNull(
        instance.providesPinPresenter(objectManager, context),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
