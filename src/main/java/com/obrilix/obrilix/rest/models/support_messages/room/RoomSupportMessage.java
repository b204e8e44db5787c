package com.obrilix.obrilix.rest.models.support_messages.room;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class RoomSupportMessage
{
    @PrimaryKey
    private int mPosition;
    private String mText;

    public RoomSupportMessage()
    {
    }

    /**
     * Hidden from Room, which builds rows through the no-argument constructor and the setters.
     */
    @Ignore
    public RoomSupportMessage(String text)
    {
        mText = text;
    }

    public int getPosition()
    {
        return mPosition;
    }

    public void setPosition(int position)
    {
        mPosition = position;
    }

    public String getText()
    {
        return mText;
    }

    public void setText(String text)
    {
        mText = text;
    }
}
