/*
 * A ViewPager whose swiping can be switched off at runtime through one flag. With the flag cleared
 * it stops intercepting touches, so child views keep receiving them, and it consumes its own
 * touches without paging.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MainViewPager extends ViewPager {
  private boolean mCanScrollHorizontally = true;

  public MainViewPager(Context context) {
    super(context);
  }

  public MainViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override public boolean onTouchEvent(MotionEvent event) {
    // When swiping is disabled this returns true without calling super, so touches are consumed
    // and the pager never moves.
    return !mCanScrollHorizontally || super.onTouchEvent(event);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    // Returning false while disabled leaves gestures to the children instead of starting a page
    // drag.
    return mCanScrollHorizontally && super.onInterceptTouchEvent(event);
  }

  @Override public boolean canScrollHorizontally(int direction) {
    // Reports the flag for both directions, so parents and children see the pager as fixed or
    // scrollable as a whole.
    return mCanScrollHorizontally;
  }

  public void setCanScrollHorizontally(boolean canScrollHorizontally) {
    this.mCanScrollHorizontally = canScrollHorizontally;
  }

}
