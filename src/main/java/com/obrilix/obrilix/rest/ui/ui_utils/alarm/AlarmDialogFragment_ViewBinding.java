/*
 * Butter Knife binding for AlarmDialogFragment. The constructor finds mRoot, mRecyclerView and the
 * clear button in the inflated dialog view, and routes debounced clicks on the button to the
 * fragment's onClick. unbind, called from the fragment's onDestroyView, clears those references
 * and the listener, and throws if it is called a second time.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class AlarmDialogFragment_ViewBinding implements Unbinder {
  private AlarmDialogFragment target;

  private View mAlarmClearView;

  @UiThread
  public AlarmDialogFragment_ViewBinding(final AlarmDialogFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the layout or has the wrong view
    // type.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.alarm_root, "field 'mRoot'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.alarm_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.alarm_clear, "method 'onClick'");
    mAlarmClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mRecyclerView = null;

    mAlarmClearView.setOnClickListener(null);
    mAlarmClearView = null;
  }
}
