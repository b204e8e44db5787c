/*
 * Wires AlarmEventViewHolder to its layout. The constructor, reached through ButterKnife.bind in
 * the holder, looks up each annotated view under source and stores it in the holder's fields. It
 * attaches debounced click listeners to the four clickable views, and all of them forward to the
 * holder's onClick. unbind reverses this by clearing the fields and detaching those listeners, and
 * may run only once per binding.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class AlarmEventViewHolder_ViewBinding implements Unbinder {
  private AlarmEventViewHolder target;

  /**
   * view7f090055 and the three fields below keep each clickable view so unbind can remove its
   * listener; only alarm_item_sos is also a holder field.
   */
  private View view7f090055;

  private View view7f090056;

  private View view7f090057;

  private View view7f09004f;

  public AlarmEventViewHolder_ViewBinding(final AlarmEventViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.alarm_item_root, "field 'mRoot'", ViewGroup.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.alarm_item_text, "field 'mText'", TextView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.alarm_item_brand, "field 'mBrand'", TextView.class);
    target.mModel = Utils.findRequiredViewAsType(source, R.id.alarm_item_model, "field 'mModel'", TextView.class);
    target.mGosnomer = Utils.findRequiredViewAsType(source, R.id.alarm_item_gosnomer, "field 'mGosnomer'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.alarm_item_date, "field 'mDate'", TextView.class);
    target.mCommonRoot = Utils.findRequiredViewAsType(source, R.id.alarm_item_common_root, "field 'mCommonRoot'", ViewGroup.class);
    // One lookup serves both mButtonSos and its click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.alarm_item_sos, "field 'mButtonSos' and method 'onClick'");
    target.mButtonSos = view;
    view7f090055 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSosRoot = Utils.findRequiredViewAsType(source, R.id.alarm_item_sos_root, "field 'mSosRoot'", ViewGroup.class);
    // The cancel, confirm and close views have no holder field and are kept only in their view
    // fields here for unbind.
    view = Utils.findRequiredView(source, R.id.alarm_item_sos_cancel, "method 'onClick'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_item_sos_confirm, "method 'onClick'");
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_item_close, "method 'onClick'");
    view7f09004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmEventViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mText = null;
    target.mBrand = null;
    target.mModel = null;
    target.mGosnomer = null;
    target.mDate = null;
    target.mCommonRoot = null;
    target.mButtonSos = null;
    target.mSosRoot = null;

    // Each listener holds the holder through target, so clearing the listeners drops that
    // reference from the views.
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
  }
}
