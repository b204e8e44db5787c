/*
 * Binds HistoryFragment's annotated fields to views in the inflated layout and wires the two date
 * fields and the OK button to onDateClick through debounced click listeners. The constructor does
 * every lookup at once and throws if a required view is missing or has the wrong type. unbind
 * reverses this by nulling each field and removing each listener, and it may run only once.
 */
package com.obrilix.obrilix.rest.ui.history.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrilix.obrilix.R;

public class HistoryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private HistoryFragment target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners; the other
     * bound views get no listener here.
     */
    private View view7f090119;
    private View view7f09011a;
    private View view7f090118;

    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.history_segment_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mButtonToday = Utils.findRequiredViewAsType(source, R.id.history_today, "field 'mButtonToday'", RadioButton.class);
        target.mButtonPeriod = Utils.findRequiredViewAsType(source, R.id.history_period, "field 'mButtonPeriod'", RadioButton.class);
        target.mButtonYesterday = Utils.findRequiredViewAsType(source, R.id.history_yesterday, "field 'mButtonYesterday'", RadioButton.class);
        target.mViewPeriod = Utils.findRequiredView(source, R.id.history_period_layout, "field 'mViewPeriod'");
        // The since view is both a field and a click target, so it is found once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.history_date_since, "field 'mTextViewSince' and method 'onDateClick'");
        target.mTextViewSince = Utils.castView(view, R.id.history_date_since, "field 'mTextViewSince'", TextView.class);
        view7f090119 = view;
        // Debouncing ignores a click that follows another too quickly, so a fast double tap calls
        // onDateClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_date_to, "field 'mTextViewTo' and method 'onDateClick'");
        target.mTextViewTo = Utils.castView(view, R.id.history_date_to, "field 'mTextViewTo'", TextView.class);
        view7f09011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick(p0);
            }
        });
        // The OK button has no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.history_date_button_ok, "method 'onDateClick'");
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind throws here instead of failing later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRadioGroup = null;
        target.mButtonToday = null;
        target.mButtonPeriod = null;
        target.mButtonYesterday = null;
        target.mViewPeriod = null;
        target.mTextViewSince = null;
        target.mTextViewTo = null;

        // Removing the listeners stops the views from holding the fragment through their captured
        // target.
        view7f090119.setOnClickListener(null);
        view7f090119 = null;
        view7f09011a.setOnClickListener(null);
        view7f09011a = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
    }
}
