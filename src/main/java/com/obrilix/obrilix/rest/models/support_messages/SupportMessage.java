/*
 * In-memory support chat message that holds the sender side, the message kind, text, date, read
 * and delivered flags and an id. The three constructors fill different subsets: the first two
 * leave the id at 0 and read at false and pick a default for the value they don't get, while the
 * third takes every field and is the one SupportMessageDeserializer calls. equals and hashCode use
 * sender, kind, text, date and id but ignore the read and delivered flags, so changing a flag
 * never changes equality or the hash.
 */
package com.obrilix.obrilix.rest.models.support_messages;

import com.obrilix.obrilix.rest.models.support_messages.room.SupportMessageType;

import java.util.Date;

public class SupportMessage
{
    private Date mDate;
    /**
     * Sender side, USER or SUPPORT; mType separately holds SYSTEM or DEFAULT.
     */
    private SupportMessageSenderType mMessageType;
    private SupportMessageType mType;
    private String mText;
    private boolean mIsRead;
    private boolean mIsDelivered;
    private int mMessageId;

    public SupportMessage(SupportMessageSenderType messageType, String text, Date date)
    {
        mMessageType = messageType;
        mText = text;
        mDate = date;
        // Each constructor starts the message as delivered; setDelivered is the only way to clear
        // it.
        mIsDelivered = true;
        mType = SupportMessageType.DEFAULT;
    }

    public SupportMessage(SupportMessageType type, String text, Date date)
    {
        mType = type;
        mText = text;
        mDate = date;
        mIsDelivered = true;
        // A message built from a kind alone is counted as the user's own.
        mMessageType = SupportMessageSenderType.USER;
    }

    public SupportMessage(SupportMessageType type, SupportMessageSenderType messageType, int messageId, String text, Date date, boolean isRead)
    {
        mType = type;
        mMessageType = messageType;
        mMessageId = messageId;
        mText = text;
        mDate = date;
        mIsRead = isRead;
        mIsDelivered = true;
    }

    public SupportMessageSenderType getMessageType()
    {
        return mMessageType;
    }

    public String getText()
    {
        return mText;
    }

    public Date getDate()
    {
        return mDate;
    }

    public boolean isRead()
    {
        return mIsRead;
    }

    public int getMessageId()
    {
        return mMessageId;
    }

    public void setDate(Date date)
    {
        mDate = date;
    }

    public SupportMessageType getType()
    {
        return mType;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SupportMessage that = (SupportMessage) o;

        if (mMessageId != that.mMessageId)
            return false;
        if (mMessageType != that.mMessageType)
            return false;
        if (mType != that.mType)
            return false;
        // Text and date are compared null-safely, so two locally built messages with equal text
        // and date, both with id 0, compare equal.
        if (mText != null ? !mText.equals(that.mText) : that.mText != null)
            return false;
        return mDate != null ? mDate.equals(that.mDate) : that.mDate == null;
    }

    @Override
    public int hashCode()
    {
        // Combines the same five fields as equals with the usual factor of 31, counting null as 0,
        // so equal messages always hash alike.
        int result = mMessageType != null ? mMessageType.hashCode() : 0;
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mText != null ? mText.hashCode() : 0);
        result = 31 * result + (mDate != null ? mDate.hashCode() : 0);
        result = 31 * result + mMessageId;
        return result;
    }

    public boolean isDelivered()
    {
        return mIsDelivered;
    }

    public void setDelivered(boolean delivered)
    {
        mIsDelivered = delivered;
    }
}
