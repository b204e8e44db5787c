package com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog;

import android.content.Context;

import com.obrilix.obrilix.rest.models.events.Event;

/**
 * Dialog for one history event: the event type's image as the title, the event text as the
 * message.
 */
public class HistoryDialogCreator extends DialogCreator {

    public HistoryDialogCreator(Context context) {
        super(context);
    }

    public HistoryDialogCreator setTitle(Event event) {
        setTitleImage(event.getEventType().getImageRes());
        return this;
    }
}
