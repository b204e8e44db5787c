package com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog;

import android.content.Context;

import com.obrilix.obrilix.rest.models.events.Event;

/**
 * Dialog for one history event: its title next to the event type's image, and the message the
 * caller sets.
 */
public class HistoryDialogCreator extends DialogCreator {

    public HistoryDialogCreator(Context context) {
        super(context);
    }

    public HistoryDialogCreator setTitle(Event event) {
        mBuilder.setTitle(event.getTitle());
        if (event.getEventType() != null) mBuilder.setIcon(event.getEventType().getImageRes());
        return this;
    }
}
