/*
 * Fills PaymentFragment.mPresenter from a provider. injectMembers asks the provider on each call
 * and hands the result to injectMPresenter. injectMPresenter assigns it straight to the field,
 * which therefore cannot be private.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view;

import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<PaymentPresenter> mPresenterProvider;

  public PaymentFragment_MembersInjector(Provider<PaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<PaymentPresenter> mPresenterProvider) {
    return new PaymentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaymentFragment instance, PaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
