/*
 * Supplies alarm event cards to a RecyclerView. The list is filled through setEvents, addEvent and
 * removeEvent. Each row is inflated from dialog_alarm_item, turned into a holder by the injected
 * factory, and bound to the event at its position. None of these methods call a notify method, so
 * the caller must signal the RecyclerView after each change, using the index that removeEvent
 * returns.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlarmEventAdapter extends RecyclerView.Adapter<AlarmEventViewHolder> {

    private List<AlarmEvent> mEvents;

    private AlarmEventViewHolderFactory mViewHolderFactory;

    @Inject
    AlarmEventAdapter(AlarmEventViewHolderFactory viewHolderFactory) {
        mViewHolderFactory = viewHolderFactory;
        mEvents = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so later adds and removes change that same list.
     */
    public void setEvents(List<AlarmEvent> events) {
        mEvents = events;
    }

    public void addEvent(AlarmEvent alarmEvent) {
        mEvents.add(alarmEvent);
    }

    /**
     * Finds the index of the first equal event, then removes that event; if no event is equal,
     * position stays 0 and nothing is removed.
     */
    public int removeEvent(AlarmEvent alarmEvent) {
        int position = 0;
        int count = mEvents.size();
        for (int i = 0; i < count; i++) {
            if (mEvents.get(i).equals(alarmEvent)) {
                position = i;
                break;
            }
        }
        mEvents.remove(alarmEvent);
        return position;
    }

    @Override
    public AlarmEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_alarm_item, parent, false);
        return mViewHolderFactory.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlarmEventViewHolder holder, int position) {
        holder.bind(mEvents.get(position));
    }

    @Override
    public int getItemCount() {
        return mEvents.size();
    }

}
