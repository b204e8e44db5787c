/*
 * Dagger factory that wraps DelegateModule's provider method as a Factory<DelegatePresenter>.
 * get() asks the ObjectManager provider for a value on each call and passes it to the module
 * method. The factory keeps no instance, so each get() builds a new presenter. The static proxy
 * rejects a null result through checkNotNull, because the provider method is not marked @Nullable.
 */
package com.obrilix.obrilix.rest.ui.delegate.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.delegate.presenter.DelegatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DelegateModule_ProvidesAutostartPresenterFactory implements Factory<DelegatePresenter> {
  private final DelegateModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public DelegateModule_ProvidesAutostartPresenterFactory(DelegateModule module,
      Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public DelegatePresenter get() {
    return provideInstance(module, objectManagerProvider);
  }

  public static DelegatePresenter provideInstance(DelegateModule module,
      Provider<ObjectManager> objectManagerProvider) {
    // The ObjectManager provider is queried before the module method runs, so a failure there
    // surfaces before any presenter is built.
    return proxyProvidesAutostartPresenter(module, objectManagerProvider.get());
  }

  public static DelegateModule_ProvidesAutostartPresenterFactory create(DelegateModule module,
      Provider<ObjectManager> objectManagerProvider) {
    return new DelegateModule_ProvidesAutostartPresenterFactory(module, objectManagerProvider);
  }

  public static DelegatePresenter proxyProvidesAutostartPresenter(DelegateModule instance,
      ObjectManager objectManager) {
    return Preconditions.checkNotNull(instance.providesAutostartPresenter(objectManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
