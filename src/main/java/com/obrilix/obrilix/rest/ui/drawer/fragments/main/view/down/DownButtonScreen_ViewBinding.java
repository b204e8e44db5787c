/*
 * Connects DownButtonScreen to its layout by finding the image, value text and arc progress views
 * by id in the inflated view and storing them in the target's fields. unbind nulls all three
 * fields and can run only once.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.down;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.obrilix.obrilix.R;

public class DownButtonScreen_ViewBinding implements Unbinder {
  private DownButtonScreen target;

  @UiThread public DownButtonScreen_ViewBinding(DownButtonScreen target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the down_button
    // layout must contain all three.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.down_button_image, "field 'mImage'", ImageView.class);
    target.mTextValue = Utils.findRequiredViewAsType(source, R.id.down_button_value, "field 'mTextValue'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.down_button_status, "field 'mProgressBar'", ArcProgress.class);
  }

  @Override @CallSuper public void unbind() {
    DownButtonScreen target = this.target;
    // Calling unbind after the bindings are cleared throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTextValue = null;
    target.mProgressBar = null;
  }
}
