/*
 * Dagger module that exposes PaymentPresenterImpl as the PaymentPresenter interface; PaymentScope
 * on the method makes each PaymentComponent reuse one presenter instance instead of building a new
 * one per request.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.component;

import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentPresenterImpl;

import dagger.Provides;

@dagger.Module
public class PaymentModule implements FragmentModule {

    @PaymentScope
    @Provides
    PaymentPresenter bindsPaymentPresenter(PaymentPresenterImpl presenter) {
        return presenter;
    }
}
