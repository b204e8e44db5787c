/*
 * Lists what the history fragment needs from its host activity: PIN check, loading and dialog
 * calls from the parent interfaces, plus a date picker and an event detail dialog.
 */
package com.obrilix.obrilix.rest.ui.history.view;

import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.ui.pin.PinCheckShower;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DateChosenListener;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DialogDate;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingShower;

public interface HistoryActivityListener extends
        PinCheckShower,
        LoadingShower,
        DialogShower {

    void showDateDialog(DateChosenListener listener, DialogDate date);

    void showHistoryDialog(Event event);
}
