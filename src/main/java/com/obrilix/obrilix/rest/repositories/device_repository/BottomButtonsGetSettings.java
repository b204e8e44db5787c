/*
 * Gson target for the "bottom" list inside a settings response's buttons object;
 * DeviceRepositoryImpl.getDownButtons reads it through the getter.
 */
package com.obrilix.obrilix.rest.repositories.device_repository;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BottomButtonsGetSettings {

    /**
     * Stays null when the JSON has no "bottom" key.
     */
    @SerializedName("bottom")
    private List<DownButtonGetSettings> mDownButtonsGetSettings;

    public List<DownButtonGetSettings> getDownButtonsGetSettings() {
        return mDownButtonsGetSettings;
    }

    public void setDownButtonsGetSettings(List<DownButtonGetSettings> downButtonsGetSettings) {
        mDownButtonsGetSettings = downButtonsGetSettings;
    }

}
