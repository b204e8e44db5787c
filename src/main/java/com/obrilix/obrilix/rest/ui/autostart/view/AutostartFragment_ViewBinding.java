package com.obrilix.obrilix.rest.ui.autostart.view;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

/**
 * Binds the two views of the autostart layout into an AutostartFragment's fields and clears them
 * again on unbind. findRequiredViewAsType throws if a view id is missing from the inflated layout
 * or has the wrong type. unbind may be called once per binding; a second call throws
 * IllegalStateException because target has already been cleared.
 */
public class AutostartFragment_ViewBinding implements Unbinder {
  private AutostartFragment target;

  public AutostartFragment_ViewBinding(AutostartFragment target, View source) {
    this.target = target;

    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.autostart_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTextViewCount = Utils.findRequiredViewAsType(source, R.id.autostart_text_view_count, "field 'mTextViewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AutostartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.mTextViewCount = null;
  }
}
