package com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog;

/**
 * Which end of a date range a picked date belongs to.
 */
public enum DialogDateType {
    DATE_SINCE,
    DATE_TO
}
