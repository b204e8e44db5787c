/*
 * Sender side of a support message, where each constant carries its wire code, a bubble background
 * drawable, a bias and a side number.
 */
package com.obrilix.obrilix.rest.models.support_messages;

import com.obrilix.obrilix.R;

public enum SupportMessageSenderType
{
    USER(0, R.drawable.support_message_background_owner, 1.0f, 2),
    SUPPORT(1, R.drawable.support_message_background_other, 0.0f, 1);

    private int mType;
    private int mBackground;
    private float mBias;
    private int mSide;

    SupportMessageSenderType(int type, int background, float bias, int side)
    {
        mType = type;
        mBackground = background;
        mBias = bias;
        mSide = side;
    }

    public int getBackground()
    {
        return mBackground;
    }

    public float getBias()
    {
        return mBias;
    }

    public int getType()
    {
        return mType;
    }

    public int getSide()
    {
        return mSide;
    }

    /**
     * Only 0 maps to USER; every other code, unknown ones included, maps to SUPPORT, so this never
     * returns null, unlike EventType.getType.
     */
    public static SupportMessageSenderType getType(int messageType)
    {
        return messageType == 0 ? USER : SUPPORT;
    }
}
