/*
 * ButterKnife binding for AbstractPage that finds the root ConstraintLayout and the six button
 * ImageViews in the inflated page view. listFilteringNull builds the list without null entries.
 * Each lookup here is required, so the list holds all six views in id order. unbind nulls both
 * fields and can run only once.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.pages;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class AbstractPage_ViewBinding implements Unbinder {
  private AbstractPage target;

  public AbstractPage_ViewBinding(AbstractPage target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.page_container_root, "field 'mRoot'", ConstraintLayout.class);
    target.mButtonViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.page_button_1, "field 'mButtonViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.page_button_2, "field 'mButtonViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.page_button_3, "field 'mButtonViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.page_button_4, "field 'mButtonViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.page_button_5, "field 'mButtonViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.page_button_6, "field 'mButtonViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    AbstractPage target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mButtonViews = null;
  }
}
