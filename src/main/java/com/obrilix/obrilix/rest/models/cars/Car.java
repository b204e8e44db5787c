/*
 * Holds one car record whose fields Gson fills from the JSON keys named in the annotations, and
 * lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order. The new-car flag and the sent-command list are left
 * out of the parcel, so a car rebuilt from a parcel has them reset to false and empty. Helper
 * methods format the phone, check the plate and IMEI lengths, and read the master bit from the
 * access mask.
 */
package com.obrilix.obrilix.rest.models.cars;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;

import java.util.ArrayList;
import java.util.List;

public class Car implements Parcelable{

    @SerializedName("index")
    private int mIndex;
    @SerializedName("imei")
    private String mImei;
    @SerializedName("serial_number")
    private String mSerialNumber;
    @SerializedName("phone_number")
    private String mPhoneNumber;
    @SerializedName("complect_name")
    private String mComplectName;
    @SerializedName("name")
    private String mBrand;
    @SerializedName("model")
    private String mModel;
    @SerializedName("gosnomer")
    private String mGosnomer;
    @SerializedName("add_date")
    private String mDate;
    @SerializedName("pay_status")
    private int mPayStatus;
    @SerializedName("connected_users")
    private List<ConnectedUser> mConnectedUsers;
    @SerializedName("access_type")
    private String mAccessType;
    /**
     * Selection flag; it travels through the parcel as one byte, but equals and hashCode ignore
     * it.
     */
    private boolean mIsChosen;
    /**
     * Not written to the parcel, so a car rebuilt from a parcel always reads false here.
     */
    private boolean mIsNew = false;
    /**
     * Each car gets its own list; it is neither parceled nor compared in equals.
     */
    private List<UpButtonType> mSentButtonCommands = new ArrayList<>();

    /**
     * Android looks up this static CREATOR to rebuild cars and arrays of cars from a parcel.
     */
    public static final Parcelable.Creator<Car> CREATOR = new Creator<Car>() {

        public Car createFromParcel(Parcel source) {
            return new Car(source);
        }

        public Car[] newArray(int size) {
            return new Car[size];
        }
    };

    public Car() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong value.
     */
    protected Car(Parcel in) {
        this.mIndex = in.readInt();
        this.mImei = in.readString();
        this.mSerialNumber = in.readString();
        this.mPhoneNumber = in.readString();
        this.mComplectName = in.readString();
        this.mBrand = in.readString();
        this.mModel = in.readString();
        this.mGosnomer = in.readString();
        this.mDate = in.readString();
        this.mPayStatus = in.readInt();
        // Rebuilds the connected-user list through ConnectedUser.CREATOR, matching the
        // writeTypedList call on the writing side.
        this.mConnectedUsers = in.createTypedArrayList(ConnectedUser.CREATOR);
        this.mAccessType = in.readString();
        // Any byte other than zero means chosen, matching the 1 or 0 written for this flag.
        this.mIsChosen = in.readByte() != 0;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        mSerialNumber = serialNumber;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public String getComplectName() {
        return mComplectName;
    }

    public void setComplectName(String complectName) {
        mComplectName = complectName;
    }

    public String getBrand() {
        return mBrand;
    }

    public void setBrand(String brand) {
        mBrand = brand;
    }

    public String getGosnomer() {
        return mGosnomer;
    }

    public void setGosnomer(String gosnomer) {
        mGosnomer = gosnomer;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public List<ConnectedUser> getConnectedUsers() {
        return mConnectedUsers;
    }

    public void setConnectedUsers(List<ConnectedUser> connectedUsers) {
        mConnectedUsers = connectedUsers;
    }

    /**
     * Cuts the stored digits into fixed slices, so 71234567890 becomes +7(123)456-78-90; digits
     * past the eleventh are dropped, fewer than eleven throw StringIndexOutOfBoundsException, and
     * a null number throws NullPointerException.
     */
    public String getPrettyPhone() {
        return "+"+mPhoneNumber.substring(0,1)+"("+
                mPhoneNumber.substring(1,4)+")"+
                mPhoneNumber.substring(4,7)+"-"+
                mPhoneNumber.substring(7,9)+"-"+
                mPhoneNumber.substring(9,11);
    }

    public boolean isChosen() {
        return mIsChosen;
    }

    public void setChosen(boolean chosen) {
        mIsChosen = chosen;
    }

    public String getImei() {
        return mImei;
    }

    public void setImei(String imei) {
        mImei = imei;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is what the Parcel constructor reads back, so both must change
        // together.
        dest.writeInt(this.mIndex);
        dest.writeString(this.mImei);
        dest.writeString(this.mSerialNumber);
        dest.writeString(this.mPhoneNumber);
        dest.writeString(this.mComplectName);
        dest.writeString(this.mBrand);
        dest.writeString(this.mModel);
        dest.writeString(this.mGosnomer);
        dest.writeString(this.mDate);
        dest.writeInt(this.mPayStatus);
        dest.writeTypedList(this.mConnectedUsers);
        dest.writeString(this.mAccessType);
        dest.writeByte((byte) (this.mIsChosen ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Car car = (Car) o;

        // Two cars are equal when index, IMEI, serial, phone, kit name, brand, plate and date all
        // match, with null matching only null; model, pay status, access type, connected users and
        // the flags do not count.
        if (mIndex != car.mIndex) return false;
        if (mImei != null ? !mImei.equals(car.mImei) : car.mImei != null) return false;
        if (mSerialNumber != null ? !mSerialNumber.equals(car.mSerialNumber) : car.mSerialNumber != null)
            return false;
        if (mPhoneNumber != null ? !mPhoneNumber.equals(car.mPhoneNumber) : car.mPhoneNumber != null)
            return false;
        if (mComplectName != null ? !mComplectName.equals(car.mComplectName) : car.mComplectName != null)
            return false;
        if (mBrand != null ? !mBrand.equals(car.mBrand) : car.mBrand != null) return false;
        if (mGosnomer != null ? !mGosnomer.equals(car.mGosnomer) : car.mGosnomer != null)
            return false;
        return mDate != null ? mDate.equals(car.mDate) : car.mDate == null;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with the 31 multiplier, null counting as 0, so equal
        // cars always hash alike.
        int result = mIndex;
        result = 31 * result + (mImei != null ? mImei.hashCode() : 0);
        result = 31 * result + (mSerialNumber != null ? mSerialNumber.hashCode() : 0);
        result = 31 * result + (mPhoneNumber != null ? mPhoneNumber.hashCode() : 0);
        result = 31 * result + (mComplectName != null ? mComplectName.hashCode() : 0);
        result = 31 * result + (mBrand != null ? mBrand.hashCode() : 0);
        result = 31 * result + (mGosnomer != null ? mGosnomer.hashCode() : 0);
        result = 31 * result + (mDate != null ? mDate.hashCode() : 0);
        return result;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public int getPayStatus() {
        return mPayStatus;
    }

    public void setPayStatus(int payStatus) {
        mPayStatus = payStatus;
    }

    public boolean isGosnomerCorrect() {
        // A plate passes with five or more characters of any kind; null fails.
        return (mGosnomer != null && mGosnomer.length() >= 5);
    }

    public boolean isImeiCorrect() {
        // Only length is checked: exactly fifteen characters passes, while null or any other
        // length fails.
        return (mImei != null && mImei.length() == 15);
    }

    public boolean isNew() {
        return mIsNew;
    }

    public void setNew(boolean aNew) {
        mIsNew = aNew;
    }

    public String getAccessType() {
        return mAccessType;
    }

    public void setAccessType(String accessType) {
        mAccessType = accessType;
    }

    public boolean isMasterMode() {
        if (mAccessType == null) {
            return false;
        }
        // access type is a hex bit mask, bit 0x04 marks master access
        Integer res = Integer.valueOf(Integer.parseInt(mAccessType, 16));
        // For example "0C" parses to 12, and 12 & 4 is 4, so the car is in master mode; "3" gives
        // 0. An empty or non-hex string throws NumberFormatException rather than returning false.
        return (res & 0x04) != 0;
    }

    public List<UpButtonType> getSentButtonCommands() {
        // Hands back the car's own list, not a copy, so callers adding sent commands change this
        // car's state.
        return mSentButtonCommands;
    }
}
