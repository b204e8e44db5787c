package com.obrilix.obrilix.rest.models.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One alarm push: its text, the car's brand, model and gosnomer, and the alarm time in epoch
 * milliseconds. It travels in the alarm broadcast as a parcel and is stored until the user clears
 * it from the alarm dialog.
 */
@Entity
public class AlarmEvent implements Parcelable
{
    /**
     * The time is the key, so the alarm receiver and the alarm dialog storing the same push keep
     * one row, and an event built from the push deletes the row it was stored as.
     */
    @PrimaryKey
    private long mTime;
    private String mText;
    private String mBrand;
    private String mModel;
    private String mGosnomer;

    /**
     * State of the SOS panel in the dialog. It is neither stored nor parcelled.
     */
    @Ignore
    private boolean mSosClicked;

    public static final Parcelable.Creator<AlarmEvent> CREATOR = new Creator<AlarmEvent>()
    {
        public AlarmEvent createFromParcel(Parcel source)
        {
            return new AlarmEvent(source);
        }

        public AlarmEvent[] newArray(int size)
        {
            return new AlarmEvent[size];
        }
    };

    public AlarmEvent()
    {
    }

    /**
     * Hidden from Room, which builds rows through the no-argument constructor and the setters.
     */
    @Ignore
    public AlarmEvent(String text, String brand, String model, String gosnomer, long time)
    {
        mText = text;
        mBrand = brand;
        mModel = model;
        mGosnomer = gosnomer;
        mTime = time;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    @Ignore
    protected AlarmEvent(Parcel in)
    {
        mTime = in.readLong();
        mText = in.readString();
        mBrand = in.readString();
        mModel = in.readString();
        mGosnomer = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(mTime);
        dest.writeString(mText);
        dest.writeString(mBrand);
        dest.writeString(mModel);
        dest.writeString(mGosnomer);
    }

    public long getTime()
    {
        return mTime;
    }

    public void setTime(long time)
    {
        mTime = time;
    }

    public String getText()
    {
        return mText;
    }

    public void setText(String text)
    {
        mText = text;
    }

    public String getBrand()
    {
        return mBrand;
    }

    public void setBrand(String brand)
    {
        mBrand = brand;
    }

    public String getModel()
    {
        return mModel;
    }

    public void setModel(String model)
    {
        mModel = model;
    }

    public String getGosnomer()
    {
        return mGosnomer;
    }

    public void setGosnomer(String gosnomer)
    {
        mGosnomer = gosnomer;
    }

    public boolean isSosClicked()
    {
        return mSosClicked;
    }

    public void setSosClicked(boolean sosClicked)
    {
        mSosClicked = sosClicked;
    }

}
