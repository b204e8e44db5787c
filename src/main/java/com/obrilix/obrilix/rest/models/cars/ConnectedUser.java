/*
 * Holds one connected user's phone number and date string. It is built either by the JSON
 * deserializer or from a parcel, and passed between Android components as a Parcelable.
 */
package com.obrilix.obrilix.rest.models.cars;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectedUser implements Parcelable{

    private String mPhone;
    private String mDate;

    public static final Parcelable.Creator<ConnectedUser> CREATOR = new Creator<ConnectedUser>() {

        public ConnectedUser createFromParcel(Parcel source) {
            return new ConnectedUser(source);
        }

        public ConnectedUser[] newArray(int size) {
            return new ConnectedUser[size];
        }
    };

    public ConnectedUser(String phone, String date) {
        mPhone = phone;
        mDate = date;
    }

    /**
     * Reads phone then date, the same order writeToParcel writes them; both sides must change
     * together.
     */
    protected ConnectedUser(Parcel in) {
        this.mPhone = in.readString();
        this.mDate = in.readString();
    }

    /**
     * Uses the same fixed slicing as the car phone, so 71234567890 gives +7(123)456-78-90; a
     * number under eleven characters throws StringIndexOutOfBoundsException and null throws
     * NullPointerException.
     */
    public String getPrettyPhone() {
        return "+"+mPhone.substring(0,1)+"("+
                mPhone.substring(1,4)+")"+
                mPhone.substring(4,7)+"-"+
                mPhone.substring(7,9)+"-"+
                mPhone.substring(9,11);
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPhone);
        dest.writeString(this.mDate);
    }

    @Override
    public String toString() {
        return "ConnectedUser{" +
                "mPhone='" + mPhone + '\'' +
                ", mDate='" + mDate + '\'' +
                '}';
    }
}
