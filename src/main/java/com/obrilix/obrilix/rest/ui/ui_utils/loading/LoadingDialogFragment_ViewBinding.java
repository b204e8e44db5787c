/*
 * ButterKnife binding that finds the fragment's four views by id in the inflated dialog view and
 * stores them in its fields. unbind nulls those fields, and nulls its own target so it can be used
 * only once.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.loading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class LoadingDialogFragment_ViewBinding implements Unbinder {
  private LoadingDialogFragment target;

  public LoadingDialogFragment_ViewBinding(LoadingDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.loading_root, "field 'mRoot'", ViewGroup.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.loading_error, "field 'mTextViewError'", TextView.class);
    target.mImageViewLoadingBig = Utils.findRequiredViewAsType(source, R.id.loading_big, "field 'mImageViewLoadingBig'", ImageView.class);
    target.mImageViewLoadingSmall = Utils.findRequiredViewAsType(source, R.id.loading_small, "field 'mImageViewLoadingSmall'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingDialogFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mTextViewError = null;
    target.mImageViewLoadingBig = null;
    target.mImageViewLoadingSmall = null;
  }
}
