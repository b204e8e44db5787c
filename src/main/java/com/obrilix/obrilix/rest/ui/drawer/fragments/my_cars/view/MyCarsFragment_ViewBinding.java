/*
 * Connects the fragment's layout to its fields. The constructor finds the recycler view and the
 * add button in the inflated view, failing if either id is missing, and sends debounced clicks to
 * onAdd. unbind clears those fields and the click listener, and it may run only once.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class MyCarsFragment_ViewBinding implements Unbinder {
  private MyCarsFragment target;

  private View mButtonAddView;

  public MyCarsFragment_ViewBinding(final MyCarsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_cars_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_cars_button_add, "field 'mButtonAdd' and method 'onAdd'");
    target.mButtonAdd = Utils.castView(view, R.id.my_cars_button_add, "field 'mButtonAdd'", Button.class);
    mButtonAddView = view;
    // The debouncing listener filters rapid repeated taps before they reach onAdd.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdd();
      }
    });
  }

  @Override
  public void unbind() {
    MyCarsFragment target = this.target;
    // target is set to null right after this check, so a second call always reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mButtonAdd = null;

    mButtonAddView.setOnClickListener(null);
    mButtonAddView = null;
  }
}
