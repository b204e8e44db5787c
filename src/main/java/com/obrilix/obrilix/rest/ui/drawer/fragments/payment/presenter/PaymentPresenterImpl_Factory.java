/*
 * Dagger factory for PaymentPresenterImpl. get() goes through provideInstance, which pulls an
 * ObjectManager from the provider and constructs a new presenter on every call. create wraps a
 * provider in a factory, and newPaymentPresenterImpl builds a presenter from an ObjectManager
 * already in hand.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter;

import com.obrilix.obrilix.rest.ObjectManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenterImpl_Factory implements Factory<PaymentPresenterImpl> {
  private final Provider<ObjectManager> objectManagerProvider;

  public PaymentPresenterImpl_Factory(Provider<ObjectManager> objectManagerProvider) {
    this.objectManagerProvider = objectManagerProvider;
  }

  @Override
  public PaymentPresenterImpl get() {
    return provideInstance(objectManagerProvider);
  }

  public static PaymentPresenterImpl provideInstance(Provider<ObjectManager> objectManagerProvider) {
    return new PaymentPresenterImpl(objectManagerProvider.get());
  }

  public static PaymentPresenterImpl_Factory create(
      Provider<ObjectManager> objectManagerProvider) {
    return new PaymentPresenterImpl_Factory(objectManagerProvider);
  }

  public static PaymentPresenterImpl newPaymentPresenterImpl(ObjectManager objectManager) {
    return new PaymentPresenterImpl(objectManager);
  }
}
