/*
 * A ScrollView whose vertical scrolling can be switched on or off at runtime through
 * setCanScrollVertically. It starts enabled. While disabled, it consumes its own touch events
 * without scrolling, never takes touches away from its children, and reports that it cannot
 * scroll.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SortButtonsScrollView extends ScrollView {

    private boolean mCanScrollVertically = true;

    public SortButtonsScrollView(Context context) {
        super(context);
    }

    public SortButtonsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortButtonsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, this returns true without calling super, so the touch is consumed but no
        // scroll happens.
        return !mCanScrollVertically || super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, this returns false, so every gesture stays with the child views.
        return mCanScrollVertically && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // The direction is ignored; the same flag answers for up and down.
        return mCanScrollVertically;
    }

    public void setCanScrollVertically(boolean canScrollVertically) {
        this.mCanScrollVertically = canScrollVertically;
    }

}
