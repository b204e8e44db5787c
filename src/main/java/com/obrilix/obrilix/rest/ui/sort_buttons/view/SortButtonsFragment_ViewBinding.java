/*
 * Finds the fragment's ViewPager, button grid and scroll view in the inflated layout, assigns them
 * to its fields, and forwards ViewPager page selections to onPageChange. The constructor throws if
 * a required view is missing or has the wrong type. unbind sets those fields to null and removes
 * the page listener. Because the target is cleared, a second unbind throws.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class SortButtonsFragment_ViewBinding implements Unbinder {
  private SortButtonsFragment target;

  /**
   * The ViewPager and its listener are kept so unbind can remove that exact listener.
   */
  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  @UiThread
  public SortButtonsFragment_ViewBinding(final SortButtonsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sort_buttons_view_pager, "field 'mViewPager' and method 'onPageChange'");
    target.mViewPager = Utils.castView(view, R.id.sort_buttons_view_pager, "field 'mViewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded; scroll and scroll-state callbacks do nothing.
    viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageChange(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerPageChangeListener);
    target.mLayoutSortButtons = Utils.findRequiredViewAsType(source, R.id.sort_buttons_layout_buttons, "field 'mLayoutSortButtons'", ConstraintLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sort_buttons_scroll_view, "field 'mScrollView'", SortButtonsScrollView.class);
  }

  @Override
  public void unbind() {
    SortButtonsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.mViewPager = null;
    target.mLayoutSortButtons = null;
    target.mScrollView = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    viewPagerPageChangeListener = null;
    viewPagerView = null;
  }
}
