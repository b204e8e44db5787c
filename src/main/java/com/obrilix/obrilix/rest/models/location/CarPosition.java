/*
 * Gson model of the car's last known position: an update time in Unix seconds, latitude and
 * longitude kept as the strings the JSON carries, speed and accuracy. Getters convert the stored
 * strings to doubles and the seconds to a Date, while setters store raw values, so both forms must
 * stay in step.
 */
package com.obrilix.obrilix.rest.models.location;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class CarPosition
{
    @SerializedName("pos_update_ts")
    private long mSyncTime;
    @SerializedName("lat")
    private String mLatitude;
    @SerializedName("lng")
    private String mLongitude;
    @SerializedName("speed")
    private int mSpeed;
    @SerializedName("accuracy")
    private double mAccuracy;

    public CarPosition()
    {
    }

    public Date getSyncTime()
    {
        // Converts seconds to milliseconds; a missing field leaves 0, which gives the epoch.
        return new Date(mSyncTime * 1000L);
    }

    public void setSyncTime(long syncTime)
    {
        mSyncTime = syncTime;
    }

    public double getLatitude()
    {
        // A missing coordinate reads as 0 instead of failing, but a non-numeric string still makes
        // parseDouble throw NumberFormatException.
        if (mLatitude == null)
            return 0;
        return Double.parseDouble(mLatitude);
    }

    public void setLatitude(String latitude)
    {
        mLatitude = latitude;
    }

    public double getLongitude()
    {
        if (mLongitude == null)
            return 0;
        return Double.parseDouble(mLongitude);
    }

    public void setLongitude(String longitude)
    {
        mLongitude = longitude;
    }

    public int getSpeed()
    {
        return mSpeed;
    }

    public void setSpeed(int speed)
    {
        mSpeed = speed;
    }

    public double getAccuracy()
    {
        return mAccuracy;
    }

    public void setAccuracy(double accuracy)
    {
        mAccuracy = accuracy;
    }

    @Override
    public String toString()
    {
        // Prints the raw stored values, seconds and strings, not the converted ones.
        return "CarPosition{" +
                "time=" + mSyncTime +
                ", lat='" + mLatitude + '\'' +
                ", lng='" + mLongitude + '\'' +
                ", speed=" + mSpeed +
                ", accuracy=" + mAccuracy +
                '}';
    }
}
