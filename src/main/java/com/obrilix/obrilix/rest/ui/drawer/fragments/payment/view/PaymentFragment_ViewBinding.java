/*
 * Binds PaymentFragment's progress bar, error view and three row layouts from the inflated layout,
 * and clears them in unbind. The row list is built as activation, telematics, installment, which
 * fixes the 0 to 2 index order the presenter relies on. A missing required view makes the
 * findRequired calls throw. unbind throws if called twice, because target is nulled on the first
 * call.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.payment_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mError = Utils.findRequiredView(source, R.id.payment_error_text, "field 'mError'");
    target.mLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.payment_activate, "field 'mLayouts'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.payment_telematics, "field 'mLayouts'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.payment_installment, "field 'mLayouts'", ConstraintLayout.class));
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mError = null;
    target.mLayouts = null;
  }
}
