/*
 * Support message kind: code 1 is SYSTEM with its own background drawable, and DEFAULT, code 3,
 * stores -1 as its background.
 */
package com.obrilix.obrilix.rest.models.support_messages.room;

import com.obrilix.obrilix.R;

public enum SupportMessageType
{
    SYSTEM(1, R.drawable.support_message_background_system),
    DEFAULT(3, -1);

    private int mType;
    private int mBackground;

    SupportMessageType(int type, int background)
    {
        mType = type;
        mBackground = background;
    }

    public int getType()
    {
        return mType;
    }

    public int getBackground()
    {
        return mBackground;
    }

    /**
     * Only 1 maps to SYSTEM; every other code, 3 and unknown codes included, maps to DEFAULT.
     */
    public static SupportMessageType getType(int messageType)
    {
        return messageType == 1 ? SYSTEM : DEFAULT;
    }
}
