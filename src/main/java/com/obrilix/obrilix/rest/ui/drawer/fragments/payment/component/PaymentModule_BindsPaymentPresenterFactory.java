/*
 * Supplies PaymentPresenter for Dagger. get draws a PaymentPresenterImpl from the injected
 * provider and passes it through PaymentModule.bindsPaymentPresenter. The static create,
 * provideInstance and proxy methods let callers build the factory or run the binding directly.
 * This class keeps no instance, so each get call asks the provider again.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.component;

import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_BindsPaymentPresenterFactory implements Factory<PaymentPresenter> {
  private final PaymentModule module;

  private final Provider<PaymentPresenterImpl> presenterProvider;

  public PaymentModule_BindsPaymentPresenterFactory(
      PaymentModule module, Provider<PaymentPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static PaymentPresenter provideInstance(
      PaymentModule module, Provider<PaymentPresenterImpl> presenterProvider) {
    return proxyBindsPaymentPresenter(module, presenterProvider.get());
  }

  public static PaymentModule_BindsPaymentPresenterFactory create(
      PaymentModule module, Provider<PaymentPresenterImpl> presenterProvider) {
    return new PaymentModule_BindsPaymentPresenterFactory(module, presenterProvider);
  }

  public static PaymentPresenter proxyBindsPaymentPresenter(
      PaymentModule instance, PaymentPresenterImpl presenter) {
    // checkNotNull turns a null return from the module method into an exception carrying this
    // message, because the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.bindsPaymentPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
