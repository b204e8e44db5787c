/*
 * Wires a MyCarsViewHolder to its row view. The constructor looks up the image and the two text
 * views by id and assigns them to the holder's fields, and unbind clears them again.
 * ButterKnife.bind in the holder creates this object.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class MyCarsViewHolder_ViewBinding implements Unbinder {
  private MyCarsViewHolder target;

  public MyCarsViewHolder_ViewBinding(MyCarsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view found has a different type.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.my_cars_item_image, "field 'mImage'", ImageView.class);
    target.mTextViewGosnomer = Utils.findRequiredViewAsType(source, R.id.my_cars_item_text_view_gosnomer, "field 'mTextViewGosnomer'", TextView.class);
    target.mTextViewModel = Utils.findRequiredViewAsType(source, R.id.my_cars_item_text_view_model, "field 'mTextViewModel'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCarsViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTextViewGosnomer = null;
    target.mTextViewModel = null;
  }
}
