/*
 * Holds one entry of the "main" list in a state response: the button id, its current state id and
 * an enable flag. isEnable treats only 1 as enabled, so 0 or any other number reads as disabled.
 */
package com.obrilix.obrilix.rest.repositories.device_repository;

import com.google.gson.annotations.SerializedName;

public class UpButtonGetState {

    @SerializedName("id")
    private int mId;

    @SerializedName("state_id")
    private int mStateId;

    @SerializedName("enable")
    private int mEnable;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getStateId() {
        return mStateId;
    }

    public void setStateId(int stateId) {
        mStateId = stateId;
    }

    public boolean isEnable() {
        return mEnable == 1;
    }

    public void setEnable(int enable) {
        mEnable = enable;
    }

}
