/*
 * Maps the numeric event type ids 1 to 4 to their history icon drawables, with a lookup from an id
 * back to its constant.
 */
package com.obrilix.obrilix.rest.models.events;

import com.obrilix.obrilix.R;

public enum EventType
{
    LOCK(1, R.drawable.history_lock),
    ATTENTION(2, R.drawable.history_attention),
    SETTINGS(3, R.drawable.history_settings),
    CAR(4, R.drawable.history_car);

    private int mTypeId;
    private int mImageRes;

    EventType(int typeId, int imageRes)
    {
        mTypeId = typeId;
        mImageRes = imageRes;
    }

    public int getTypeId()
    {
        return mTypeId;
    }

    public int getImageRes()
    {
        return mImageRes;
    }

    /**
     * Scans the constants in declaration order; an id outside 1 to 4 yields null, so callers must
     * check before calling getImageRes.
     */
    public static EventType getType(int typeId)
    {
        for (EventType type : EventType.values())
        {
            if (type.getTypeId() == typeId)
                return type;
        }
        return null;
    }
}
