/*
 * Connects DownButtonMessage to its layout by finding the text and triangle views by id in the
 * inflated view and storing them in the target's fields. unbind clears those fields and can run
 * only once.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.down;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class DownButtonMessage_ViewBinding implements Unbinder {
  private DownButtonMessage target;

  @UiThread public DownButtonMessage_ViewBinding(DownButtonMessage target, View source) {
    this.target = target;

    // Throws if the view is missing or of the wrong type, so the layout must contain both ids.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.down_button_message_text, "field 'mTextView'", TextView.class);
    target.mTriangle = Utils.findRequiredView(source, R.id.down_button_message_triangle, "field 'mTriangle'");
  }

  @Override @CallSuper public void unbind() {
    DownButtonMessage target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mTriangle = null;
  }
}
