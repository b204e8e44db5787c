package com.obrilix.obrilix.rest.models.events;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one action of a history entry. "group_id" picks the cell of the row, "title" and
 * "text" fill the dialog shown when the cell is clicked.
 */
public class Event
{
    @SerializedName("group_id")
    private int mGroupId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("text")
    private String mText;

    public Event()
    {
    }

    /**
     * Null for a group id that EventType does not know.
     */
    public EventType getEventType()
    {
        return EventType.getType(mGroupId);
    }

    public String getTitle()
    {
        return mTitle;
    }

    public String getText()
    {
        return mText;
    }
}
