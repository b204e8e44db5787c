/*
 * Factory that produces AgreementPresenter by calling AgreementModule.providesAgreementPresenter
 * with an ObjectManager taken from its provider. The static helpers let callers get the same
 * result without a factory instance.
 */
package com.obrilix.obrilix.rest.ui.agreement.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.agreement.presenter.AgreementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgreementModule_ProvidesAgreementPresenterFactory
    implements Factory<AgreementPresenter> {
  private final AgreementModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public AgreementModule_ProvidesAgreementPresenterFactory(
      AgreementModule module, Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public AgreementPresenter get() {
    // There is no caching here. Every get() asks the module again and takes a fresh ObjectManager
    // from the provider.
    return provideInstance(module, objectManagerProvider);
  }

  public static AgreementPresenter provideInstance(
      AgreementModule module, Provider<ObjectManager> objectManagerProvider) {
    return proxyProvidesAgreementPresenter(module, objectManagerProvider.get());
  }

  public static AgreementModule_ProvidesAgreementPresenterFactory create(
      AgreementModule module, Provider<ObjectManager> objectManagerProvider) {
    return new AgreementModule_ProvidesAgreementPresenterFactory(module, objectManagerProvider);
  }

  public static AgreementPresenter proxyProvidesAgreementPresenter(
      AgreementModule instance, ObjectManager objectManager) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        instance.providesAgreementPresenter(objectManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
