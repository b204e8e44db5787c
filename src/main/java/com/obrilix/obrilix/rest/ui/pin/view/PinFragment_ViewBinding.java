/*
 * Binds a PinFragment's fields to the views inside a given root view, and routes clicks on the
 * cancel, forgotten and delete views to the fragment's onAdditionalButtonsClick. The constructor
 * does every lookup at once and throws if any listed id is missing from source. unbind reverses
 * that work: it clears each field it set and detaches the three click listeners. It may run only
 * once per binding.
 */
package com.obrilix.obrilix.rest.ui.pin.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class PinFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private PinFragment target;

  /**
   * Kept only so unbind can remove the click listener from the cancel view.
   */
  private View viewf8c;

  /**
   * Kept only so unbind can remove the click listener from the forgotten view.
   */
  private View view304;

  /**
   * Kept only so unbind can remove the click listener from the delete view.
   */
  private View viewf63;

  public PinFragment_ViewBinding(final PinFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that also needs a click listener.
    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.pin_root, "field 'mRoot'", ViewGroup.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.pin_linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.pin_text_view_header, "field 'mTextViewHeader'", TextView.class);
    target.mTextViewIncorrect = Utils.findRequiredViewAsType(source, R.id.pin_text_view_incorrect, "field 'mTextViewIncorrect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pin_cancel, "field 'mButtonCancel' and method 'onAdditionalButtonsClick'");
    target.mButtonCancel = view;
    viewf8c = view;
    // A debouncing listener, so rapid repeated taps are collapsed instead of each reaching the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdditionalButtonsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_forgotten, "field 'mViewForgotten' and method 'onAdditionalButtonsClick'");
    target.mViewForgotten = view;
    view304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdditionalButtonsClick(clicked);
      }
    });
    // Bound as a field only, with no listener attached, so unbind has nothing to detach here.
    target.mViewFingerprint = Utils.findRequiredView(source, R.id.pin_fingerprint_help, "field 'mViewFingerprint'");
    // The delete view is not stored on the fragment; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.pin_delete, "method 'onAdditionalButtonsClick'");
    viewf63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdditionalButtonsClick(clicked);
      }
    });
    // List order follows the ids, so mImageViews.get(0) is pin_image_1 and get(3) is pin_image_4.
    // Every lookup is required, so none is filtered out.
    target.mImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pin_image_1, "field 'mImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pin_image_2, "field 'mImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pin_image_3, "field 'mImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pin_image_4, "field 'mImageViews'", ImageView.class));
    // The index matches the digit: the ten required lookups are listed from 0 to 9 and none can be
    // null, so mButtons.get(7) is pin_button_7.
    target.mButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pin_button_0, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.pin_button_1, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.pin_button_2, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.pin_button_3, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.pin_button_4, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.pin_button_5, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.pin_button_6, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.pin_button_7, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.pin_button_8, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.pin_button_9, "field 'mButtons'", Button.class));
  }

  @Override
  public void unbind() {
    PinFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mLinearLayout = null;
    target.mTextViewHeader = null;
    target.mTextViewIncorrect = null;
    target.mButtonCancel = null;
    target.mViewForgotten = null;
    target.mViewFingerprint = null;
    target.mImageViews = null;
    target.mButtons = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // holding it after unbind.
    viewf8c.setOnClickListener(null);
    viewf8c = null;
    view304.setOnClickListener(null);
    view304 = null;
    viewf63.setOnClickListener(null);
    viewf63 = null;
  }
}
