/*
 * Builds EventRowHolders that all share the one Subject given at construction, so clicks from
 * every row feed the same stream.
 */
package com.obrilix.obrilix.rest.ui.history.view.list_adapter;

import android.view.View;

import com.obrilix.obrilix.rest.models.events.Event;

import io.reactivex.subjects.Subject;

public class EventRowHolderFactory {

    private Subject<Event> mSubject;

    public EventRowHolderFactory(Subject<Event> subject) {
        this.mSubject = subject;
    }

    public EventRowHolder createEventRowHolder(View itemView) {
        return new EventRowHolder(itemView, mSubject);
    }
}
