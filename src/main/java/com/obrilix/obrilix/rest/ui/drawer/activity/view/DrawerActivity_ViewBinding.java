/*
 * Looks up the drawer activity's views by resource id, stores them in the activity's fields, and
 * wires click handling for the about row and the exit row. The constructor does every lookup at
 * once. The library's findRequiredView helpers throw if an id is absent or the view has the wrong
 * type, so a layout change that drops one of these ids fails at binding rather than later. unbind
 * reverses the work: it clears every field and detaches both listeners, and it can run only once
 * per binding.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.R;

public class DrawerActivity_ViewBinding implements Unbinder {
  private DrawerActivity target;

  /**
   * Kept only so unbind can remove the click listener from the about view; view7f090044 does the
   * same for the exit view.
   */
  private View view7f09019f;

  private View view7f090044;

  public DrawerActivity_ViewBinding(DrawerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DrawerActivity_ViewBinding(final DrawerActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mTextViewSubTitle'", TextView.class);
    target.mImageViewToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_image, "field 'mImageViewToolbar'", ImageView.class);
    target.mViewContainer = Utils.findRequiredView(source, R.id.fragment_container, "field 'mViewContainer'");
    target.mTextViewSerial = Utils.findRequiredViewAsType(source, R.id.navigational_about_text_view_serial, "field 'mTextViewSerial'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.navigational_about_text_view_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.navigational_about_text_view_name, "field 'mTextViewName'", TextView.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The message names both the field and the handler, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.navigational_about, "field 'mViewAbout' and method 'onAdditionalMenuClick'");
    target.mViewAbout = view;
    view7f09019f = view;
    // Both clickable rows call the same onAdditionalMenuClick with the clicked view, so the
    // activity must tell them apart by the view it receives. The debouncing listener drops a click
    // that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdditionalMenuClick(v);
      }
    });
    target.mViewAboutDetail = Utils.findRequiredView(source, R.id.navigational_about_detail, "field 'mViewAboutDetail'");
    view = Utils.findRequiredView(source, R.id.activity_navigational_layout_exit, "field 'mViewExit' and method 'onAdditionalMenuClick'");
    target.mViewExit = view;
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdditionalMenuClick(v);
      }
    });
    target.mViewRemaining = Utils.findRequiredView(source, R.id.navigational_test_remaining, "field 'mViewRemaining'");
    target.mTextViewRemainingTime = Utils.findRequiredViewAsType(source, R.id.navigational_test_remaining_time, "field 'mTextViewRemainingTime'", TextView.class);
    target.mLayoutCommandResult = Utils.findRequiredViewAsType(source, R.id.command_results_layout, "field 'mLayoutCommandResult'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DrawerActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here instead
    // of writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarLayout = null;
    target.mToolbar = null;
    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
    target.mImageViewToolbar = null;
    target.mViewContainer = null;
    target.mTextViewSerial = null;
    target.mTextViewDate = null;
    target.mTextViewName = null;
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mViewAbout = null;
    target.mViewAboutDetail = null;
    target.mViewExit = null;
    target.mViewRemaining = null;
    target.mTextViewRemainingTime = null;
    target.mLayoutCommandResult = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
