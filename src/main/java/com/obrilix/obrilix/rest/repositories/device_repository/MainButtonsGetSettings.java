/*
 * Gson target for the "main" list inside a settings response's buttons object; getUpButtons turns
 * each entry into an UpButton through the factory.
 */
package com.obrilix.obrilix.rest.repositories.device_repository;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainButtonsGetSettings {

    @SerializedName("main")
    private List<UpButtonGetSettings> mButtonsGetSettings;

    public List<UpButtonGetSettings> getButtonsGetSettings() {
        return mButtonsGetSettings;
    }

    public void setButtonsGetSettings(List<UpButtonGetSettings> buttonsGetSettings) {
        mButtonsGetSettings = buttonsGetSettings;
    }

}
