/*
 * Lists what the history presenter may call on its view: period panel visibility, radio selection,
 * since/to labels as text or string resource, the date picker, the event list or its empty state,
 * and an event dialog, with general view and dialog calls coming from the parent interfaces.
 */
package com.obrilix.obrilix.rest.ui.history.view;

import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.models.events.EventRow;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.history.presenter.PeriodState;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DateChosenListener;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DialogDate;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.List;

public interface HistoryViewContract extends
        ViewContract,
        Shower {

    void showViewPeriod();

    void hideViewPeriod();

    void setChecked(PeriodState periodState);

    void setDateSince(String s);

    void setDateTo(String s);

    void setDateSince(int i);

    void setDateTo(int i);

    void showDateDialog(DateChosenListener listener, DialogDate date);

    void setEventRows(List<EventRow> events);

    void setEmptyEventRows();

    void showHistoryDialog(Event event);
}
