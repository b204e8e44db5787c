package com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Shows a date picker for one DialogDate. The picked day is written into that holder, which then
 * goes to the listener.
 */
public class DateDialogCreator {

    private final Context mContext;
    private final DateChosenListener mListener;

    public DateDialogCreator(Context context, DateChosenListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Opens on the held date, or on today when none is picked yet, and returns the shown dialog.
     */
    public DatePickerDialog createDialog(DialogDate date) {
        Calendar calendar = date.isCalendarNull() ? Calendar.getInstance() : date.getCalendar();
        DatePickerDialog dialog = new DatePickerDialog(mContext,
                (view, year, month, dayOfMonth) -> {
                    date.setDate(year, month, dayOfMonth);
                    mListener.onDateChosen(date);
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        return dialog;
    }
}
