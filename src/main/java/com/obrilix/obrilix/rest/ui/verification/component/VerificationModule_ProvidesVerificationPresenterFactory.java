/*
 * Dagger factory for the verification presenter. Both get and the static provideInstance ask the
 * ObjectManager provider on each call and hand the result to proxyProvidesVerificationPresenter.
 * That method calls the module's provides method and throws a NullPointerException with the shown
 * message if it returns null. create is the static constructor.
 */
package com.obrilix.obrilix.rest.ui.verification.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.verification.presenter.VerificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationModule_ProvidesVerificationPresenterFactory
    implements Factory<VerificationPresenter> {
  private final VerificationModule module;

  private final Provider<ObjectManager> objectManagerProvider;

  public VerificationModule_ProvidesVerificationPresenterFactory(
      VerificationModule module, Provider<ObjectManager> objectManagerProvider) {
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public VerificationPresenter get() {
    // No caching happens here: every get resolves ObjectManager again and builds a new presenter.
    return provideInstance(module, objectManagerProvider);
  }

  public static VerificationPresenter provideInstance(
      VerificationModule module, Provider<ObjectManager> objectManagerProvider) {
    // ObjectManager is resolved at get time, not when the factory is created.
    return proxyProvidesVerificationPresenter(module, objectManagerProvider.get());
  }

  public static VerificationModule_ProvidesVerificationPresenterFactory create(
      VerificationModule module, Provider<ObjectManager> objectManagerProvider) {
    return new VerificationModule_ProvidesVerificationPresenterFactory(
        module, objectManagerProvider);
  }

  /** Proxies {@link VerificationModule#providesVerificationPresenter(ObjectManager)}. */
  public static VerificationPresenter proxyProvidesVerificationPresenter(
      VerificationModule instance, ObjectManager objectManager) {
    return Preconditions.checkNotNull(
        instance.providesVerificationPresenter(objectManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
