package com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog;

import java.util.Calendar;
import java.util.Date;

/**
 * One end of a date range. The calendar stays null until a date is picked; getCalendar hands out
 * the held calendar itself.
 */
public class DialogDate {

    private final DialogDateType mType;
    private Calendar mCalendar;

    public DialogDate(DialogDateType type) {
        mType = type;
    }

    public DialogDateType getType() {
        return mType;
    }

    public boolean isCalendarNull() {
        return mCalendar == null;
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    public Date getDate() {
        return mCalendar.getTime();
    }

    public void setDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        mCalendar = calendar;
    }

}
