/*
 * Payment screen presenter. onClick takes a row index from 0 to 2, and onWebPageResult marks the
 * return from the payment web page.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter;

import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view.PaymentViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface PaymentPresenter
    extends Presenter<PaymentViewContract>
{
  void onClick(int index);

  void onWebPageResult();
}
