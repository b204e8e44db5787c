/*
 * Gson wrapper that reads the "history" array into a list of EventRow; the list stays null when
 * the key is absent.
 */
package com.obrilix.obrilix.rest.models.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class History
{
    @SerializedName("history")
    private List<EventRow> mEventRows;

    public History()
    {
    }

    public List<EventRow> getEventRows()
    {
        return mEventRows;
    }

    public void setEventRows(List<EventRow> eventRows)
    {
        mEventRows = eventRows;
    }
}
