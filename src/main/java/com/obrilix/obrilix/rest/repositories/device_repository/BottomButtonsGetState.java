/*
 * Gson target for the "bottom" list inside a state response's buttons object;
 * DeviceRepositoryImpl.getState feeds each entry into DownButtonFactory.
 */
package com.obrilix.obrilix.rest.repositories.device_repository;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BottomButtonsGetState {

    /**
     * Stays null when the JSON has no "bottom" key.
     */
    @SerializedName("bottom")
    private List<DownButtonGetState> mDownButtonsGetState;

    public List<DownButtonGetState> getDownButtonsGetState() {
        return mDownButtonsGetState;
    }

    public void setDownButtonsGetState(List<DownButtonGetState> downButtonsGetState) {
        mDownButtonsGetState = downButtonsGetState;
    }

}
