/*
 * View side of the payment screen. Each int index addresses a row: 0 activation, 1 telematics, 2
 * installment. setTextColor applies a PaymentObject.Type's color, enabled state and visibility to
 * that row.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view;

import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentObject;
import com.obrilix.obrilix.rest.ui.web_page.view.PaymentType;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

public interface PaymentViewContract
    extends ViewContract
{
  void setProgressVisibility(boolean visibility);

  void setErrorVisibility(boolean visibility);

  void setVisibility(int index, boolean show);

  void setValue(int index, String value);

  void startWebPageActivity(PaymentType type);

  void setTextColor(int index, PaymentObject.Type type);
}
