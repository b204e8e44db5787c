/*
 * Shows a day header, formatting its Date as day, short month and year, or as a fixed word when
 * that day is today or yesterday.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrilix.obrilix.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SupportDateViewHolder extends SupportViewHolder<Date> {

    private View mView;

    @BindView(R.id.support_date_item_text)
    TextView mTextView;

    public SupportDateViewHolder(View itemView) {
        super(itemView);
        mView = itemView;
        ButterKnife.bind(this, mView);
    }

    @Override
    public void bind(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        String s = format.format(date);
        // Yesterday is found by subtracting 86400000 ms, exactly 24 hours, from now and comparing
        // calendar days. For a header dated 9:00 yesterday, now minus 24 hours falls on that same
        // day, so it matches.
        Date now = new Date();
        if (compareDate(date, now)) {
            s = "Сегодня";
        } else if (compareDate(date, new Date(now.getTime() + (-1 * 86400000L)))) {
            // one day earlier
            s = "Вчера";
        }
        mTextView.setText(s);
    }

    private boolean compareDate(Date date1, Date date2) {
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        return format.format(date1).equals(format.format(date2));
    }

    /**
     * Hides or shows the whole item view, not just the text.
     */
    public void setVisibility(int visibility) {
        mView.setVisibility(visibility);
    }
}
