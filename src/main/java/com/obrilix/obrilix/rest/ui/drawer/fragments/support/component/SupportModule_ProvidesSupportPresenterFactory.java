/*
 * Produces the SupportPresenter by fetching an ObjectManager from its provider and calling the
 * module's providesSupportPresenter, which picks the drawer or standard implementation. The static
 * methods let callers build an instance without this wrapper. The proxy rejects a null result.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter.SupportPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvidesSupportPresenterFactory implements Factory<SupportPresenter> {
  private final SupportModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public SupportModule_ProvidesSupportPresenterFactory(
      SupportModule module, Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public SupportPresenter get() {
    // Each call reaches the module again, so reuse of one presenter depends on scoping outside
    // this class.
    return provideInstance(module, objectManagerProvider);
  }

  public static SupportPresenter provideInstance(
      SupportModule module, Provider<ObjectManager> objectManagerProvider) {
    // The ObjectManager is looked up only when a presenter is requested.
    return proxyProvidesSupportPresenter(module, objectManagerProvider.get());
  }

  public static SupportModule_ProvidesSupportPresenterFactory create(
      SupportModule module, Provider<ObjectManager> objectManagerProvider) {
    return new SupportModule_ProvidesSupportPresenterFactory(module, objectManagerProvider);
  }

  public static SupportPresenter proxyProvidesSupportPresenter(
      SupportModule instance, ObjectManager objectManager) {
    // The module's drawer flag, not this class, decides which presenter type comes back.
    return Preconditions.checkNotNull(
        instance.providesSupportPresenter(objectManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
