/*
 * Gson model for one tracking sample: a timestamp under "ts", X and Y positions under "pos_x" and
 * "pos_y", and a speed, exposed through plain getters and setters. Unlike CarPosition, the
 * timestamp stays a raw long and speed is a double.
 */
package com.obrilix.obrilix.rest.models.location;

import com.google.gson.annotations.SerializedName;

public class TrackingCarPosition
{
    @SerializedName("ts")
    private long mSyncTime;
    @SerializedName("pos_x")
    private double mPositionX;
    @SerializedName("pos_y")
    private double mPositionY;
    @SerializedName("speed")
    private double mSpeed;

    /**
     * Returns the raw "ts" value with no unit conversion, unlike CarPosition, which multiplies by
     * 1000.
     */
    public long getSyncTime()
    {
        return mSyncTime;
    }

    public void setSyncTime(long syncTime)
    {
        mSyncTime = syncTime;
    }

    public double getPositionX()
    {
        return mPositionX;
    }

    public void setPositionX(double positionX)
    {
        mPositionX = positionX;
    }

    public double getPositionY()
    {
        return mPositionY;
    }

    public void setPositionY(double positionY)
    {
        mPositionY = positionY;
    }

    public double getSpeed()
    {
        return mSpeed;
    }

    public void setSpeed(double speed)
    {
        mSpeed = speed;
    }
}
