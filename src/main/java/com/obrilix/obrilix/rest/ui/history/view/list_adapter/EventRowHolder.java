/*
 * Binds one history row. Four image cells, in the fixed order lock, attention, settings and car,
 * mark which event types occurred in that row. A tap on a marked cell pushes that cell's Event
 * into the Subject the factory shares across holders. The time and day texts come from the row.
 */
package com.obrilix.obrilix.rest.ui.history.view.list_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.models.events.EventRow;

import io.reactivex.subjects.Subject;

import java.util.List;

public class EventRowHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.history_event_time)
    TextView mTextViewTime;

    @BindView(R.id.history_event_day)
    TextView mTextViewDay;

    @BindViews({R.id.history_cell_lock, R.id.history_cell_attention,
            R.id.history_cell_settings, R.id.history_cell_car})
    List<ImageView> mCells;

    private Subject<Event> mSubject;

    public EventRowHolder(View itemView, Subject<Event> subject) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mSubject = subject;
    }

    public void bindView(EventRow eventRow) {

        // Clear images
        for (ImageView cell : mCells) {
            cell.setImageResource(0);
            cell.setOnClickListener(null);
        }

        // Set images and click listeners
        for (Event event : eventRow.getEvents()) {
            // The type id is 1-based and follows the cell order: id 1 maps to index 0 (lock) and
            // id 4 maps to index 3 (car). An id outside 1..4 throws IndexOutOfBoundsException, and
            // a second event of the same type overwrites the cell's listener.
            ImageView cell = mCells.get(event.getEventType().getTypeId() - 1);
            cell.setImageResource(R.drawable.history_table_mark_image);
            cell.setOnClickListener(view -> mSubject.onNext(event));
        }

        // Set time and date
        mTextViewTime.setText(eventRow.getTime());
        mTextViewDay.setText(eventRow.getDay());
    }
}
