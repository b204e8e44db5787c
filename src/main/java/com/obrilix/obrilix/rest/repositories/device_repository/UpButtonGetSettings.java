/*
 * Holds one entry of the "main" list from a settings response: the button id, an enabled flag, and
 * whether the button needs a PIN or a long press. The server sends enable as a number, so isEnable
 * treats exactly 1 as true and any other value as false.
 */
package com.obrilix.obrilix.rest.repositories.device_repository;

import com.google.gson.annotations.SerializedName;

public class UpButtonGetSettings {

    @SerializedName("id")
    private int mId;

    @SerializedName("enable")
    private int mEnable;

    @SerializedName("need_pin")
    private boolean mNeedPin;

    @SerializedName("long_press")
    private boolean mLongPress;

    /**
     * Allows settings to be built without JSON; because the class has no no-arg constructor, Gson
     * creates parsed instances without calling it.
     */
    public UpButtonGetSettings(int id, int enable, boolean needPin, boolean longPress) {
        mId = id;
        mEnable = enable;
        mNeedPin = needPin;
        mLongPress = longPress;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * For example, enable 1 gives true, while 0 or 2 give false.
     */
    public boolean isEnable() {
        return mEnable == 1;
    }

    public void setEnable(int enable) {
        mEnable = enable;
    }

    public boolean isNeedPin() {
        return mNeedPin;
    }

    public void setNeedPin(boolean needPin) {
        mNeedPin = needPin;
    }

    public boolean isLongPress() {
        return mLongPress;
    }

    public void setLongPress(boolean longPress) {
        mLongPress = longPress;
    }

}
