/*
 * Binds the fragment's three views by id from the inflated layout and clears them on unbind. A
 * missing id or wrong view type fails at bind time through findRequiredViewAsType.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class ChooseCarDialogFragment_ViewBinding implements Unbinder {
  private ChooseCarDialogFragment target;

  public ChooseCarDialogFragment_ViewBinding(ChooseCarDialogFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_car_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewChooseCar = Utils.findRequiredViewAsType(source, R.id.choose_car_text, "field 'mTextViewChooseCar'", TextView.class);
    target.mTextViewUsersCount = Utils.findRequiredViewAsType(source, R.id.choose_car_users_count, "field 'mTextViewUsersCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCarDialogFragment target = this.target;
    // A second unbind throws, since target is cleared on the first; the fragment calls it once, in
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextViewChooseCar = null;
    target.mTextViewUsersCount = null;
  }
}
