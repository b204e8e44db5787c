/*
 * Feeds a RecyclerView from a list of EventRow objects. Each row view is inflated from
 * history_event_row, wrapped in a holder by the injected EventRowHolderFactory, and filled by the
 * holder's bindView. The list starts empty until setEventRows replaces it.
 */
package com.obrilix.obrilix.rest.ui.history.view.list_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.events.EventRow;

import java.util.ArrayList;
import java.util.List;

public class EventRowAdapter extends RecyclerView.Adapter<EventRowHolder> {

    private LayoutInflater mInflater;

    private EventRowHolderFactory mFactory;

    private List<EventRow> mEventRows;

    public EventRowAdapter(LayoutInflater inflater, EventRowHolderFactory factory) {
        this.mInflater = inflater;
        this.mFactory = factory;
        this.mEventRows = new ArrayList<EventRow>();
    }

    @Override
    public EventRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot uses the parent only for layout params, because
        // RecyclerView attaches the view itself.
        final View view = mInflater.inflate(R.layout.history_event_row, parent, false);
        return mFactory.createEventRowHolder(view);
    }

    @Override
    public void onBindViewHolder(EventRowHolder holder, int position) {
        holder.bindView(mEventRows.get(position));
    }

    @Override
    public int getItemCount() {
        return mEventRows.size();
    }

    /**
     * Stores the caller's list by reference and sends no change notification. getItemCount and
     * onBindViewHolder read this list directly.
     */
    public void setEventRows(List<EventRow> eventRows) {
        this.mEventRows = eventRows;
    }
}
