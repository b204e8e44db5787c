package com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog;

/**
 * Receives the date holder after its date was set in the picker.
 */
public interface DateChosenListener {

    void onDateChosen(DialogDate date);

}
