/*
 * Gson model for one history row: a Unix timestamp in seconds under "ts" and the events under
 * "actions", with helpers that turn the seconds into a Date and format it for display.
 */
package com.obrilix.obrilix.rest.models.events;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventRow
{
    @SerializedName("ts")
    private long mTime;
    @SerializedName("actions")
    private List<Event> mEvents;

    public EventRow()
    {
    }

    public void setTime(long time)
    {
        mTime = time;
    }

    public Date getDate()
    {
        // Multiplies by 1000 because Date takes milliseconds; ts 90 gives 90000 ms, a minute and a
        // half past the epoch.
        return new Date(mTime * 1000L);
    }

    public List<Event> getEvents()
    {
        return mEvents;
    }

    public void setEvents(List<Event> events)
    {
        mEvents = events;
    }

    public String getTime()
    {
        // Builds a new formatter on each call, using the default locale and the default time zone.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(getDate());
    }

    public String getDay()
    {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(getDate());
    }
}
