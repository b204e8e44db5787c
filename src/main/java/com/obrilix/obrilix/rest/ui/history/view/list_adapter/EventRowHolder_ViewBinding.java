/*
 * Fills EventRowHolder's annotated view fields by looking up each id in the row view, and
 * ButterKnife.bind in the holder's constructor reaches it. A missing or wrongly typed view fails
 * at once. unbind nulls the fields again and may run only once.
 */
package com.obrilix.obrilix.rest.ui.history.view.list_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class EventRowHolder_ViewBinding implements Unbinder {
  private EventRowHolder target;

  public EventRowHolder_ViewBinding(EventRowHolder target, View source) {
    this.target = target;

    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.history_event_time, "field 'mTextViewTime'", TextView.class);
    target.mTextViewDay = Utils.findRequiredViewAsType(source, R.id.history_event_day, "field 'mTextViewDay'", TextView.class);
    // The list keeps the order lock, attention, settings, car, which bindView's type-id indexing
    // depends on. Null filtering never removes anything here, because each lookup is required.
    target.mCells = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.history_cell_lock, "field 'mCells'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.history_cell_attention, "field 'mCells'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.history_cell_settings, "field 'mCells'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.history_cell_car, "field 'mCells'", ImageView.class));
  }

  @Override
  public void unbind() {
    EventRowHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTime = null;
    target.mTextViewDay = null;
    target.mCells = null;
  }
}
