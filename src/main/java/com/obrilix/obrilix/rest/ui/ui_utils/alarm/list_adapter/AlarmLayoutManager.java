/*
 * Lays alarm cards out in a vertical list and, through getPaddingTop, pushes them down to center
 * the whole stack in the view, never by less than the alarm_first_top_margin dimension.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrilix.obrilix.R;

public class AlarmLayoutManager extends LinearLayoutManager {

    private Resources mResources;

    public AlarmLayoutManager(Context context) {
        super(context);
        mResources = context.getResources();
    }

    @Override
    public int getPaddingTop() {
        // An empty list is treated as one item.
        int itemCount = getItemCount() == 0 ? 1 : getItemCount();

        // Centers the items vertically, but never above the first-item top margin
        int itemHeight = (int) (getWidth() * 0.7f / 1.1f) + mResources.getDimensionPixelOffset(R.dimen.alarm_item_padding);
        // For example, with width 1080, height 1920, 40 px item padding and two items, 1080 * 0.7
        // / 1.1 gives 687, plus 40 is 727, and (1920 - 1454) / 2 = 233. The result goes negative
        // when the items overflow, and then the margin wins.
        int betweenPadding = (getHeight() - itemCount * itemHeight) / 2;

        int appbarHeight = mResources.getDimensionPixelOffset(R.dimen.alarm_first_top_margin);

        return appbarHeight < betweenPadding ? betweenPadding : appbarHeight;
    }
}
