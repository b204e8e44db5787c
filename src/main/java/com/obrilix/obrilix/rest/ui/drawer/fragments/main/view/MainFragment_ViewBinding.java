/*
 * Binds the main layout's views into MainFragment's fields and connects two events: page selection
 * on the view pager calls onPageChange, and clicks on the service status icon call onServiceClick.
 * The constructor looks up each required view and keeps the pager, its listener and the clicked
 * view so unbind can undo exactly what it set. unbind clears the target first, then nulls every
 * bound field and removes both listeners; a second call throws.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerViewOnPageChangeListener;

  private View serviceStatusView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception when the id is absent or the view has a different type,
    // so a broken layout is reported at bind time.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mRoot'", ViewGroup.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.main_scroll_view, "field 'mScrollView'", HorizontalScrollView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.main_scroll_view_layout, "field 'mScrollLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_view_pager, "field 'mViewPager' and method 'onPageChange'");
    target.mViewPager = Utils.castView(view, R.id.main_view_pager, "field 'mViewPager'", MainViewPager.class);
    // The pager and its listener are kept so unbind can remove this same listener.
    viewPagerView = view;
    // Only onPageSelected forwards to the fragment; scroll and state-change events are ignored.
    viewPagerViewOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }

      @Override
      public void onPageSelected(int i) {
        target.onPageChange(i);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerViewOnPageChangeListener);
    target.mPageIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.main_page_indicators_layout, "field 'mPageIndicatorLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.main_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.main_service_status, "field 'mImageViewServiceStatus' and method 'onServiceClick'");
    target.mImageViewServiceStatus = Utils.castView(view, R.id.main_service_status, "field 'mImageViewServiceStatus'", ImageView.class);
    serviceStatusView = view;
    // The debouncing listener ignores repeat taps that come before the first one is handled, so a
    // quick double tap calls onServiceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceClick();
      }
    });
    target.mImageViewDeviceConnectionStatus = Utils.findRequiredViewAsType(source, R.id.main_device_connection_status, "field 'mImageViewDeviceConnectionStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call to unbind hits the
    // check above.
    this.target = null;

    target.mRoot = null;
    target.mScrollView = null;
    target.mScrollLayout = null;
    target.mViewPager = null;
    target.mPageIndicatorLayout = null;
    target.mProgressBar = null;
    target.mImageViewServiceStatus = null;
    target.mImageViewDeviceConnectionStatus = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerViewOnPageChangeListener);
    viewPagerViewOnPageChangeListener = null;
    viewPagerView = null;

    // Removing the click listener drops the listener's reference to the fragment along with the
    // view.
    serviceStatusView.setOnClickListener(null);
    serviceStatusView = null;
  }
}
