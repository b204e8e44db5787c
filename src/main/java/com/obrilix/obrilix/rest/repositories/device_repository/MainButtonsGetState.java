/*
 * Gson target for the "main" list inside a state response's buttons object; getState passes each
 * entry to UpButtonFactory.setUpButton.
 */
package com.obrilix.obrilix.rest.repositories.device_repository;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainButtonsGetState {

    @SerializedName("main")
    private List<UpButtonGetState> mButtonsGetState;

    public List<UpButtonGetState> getButtonsGetState() {
        return mButtonsGetState;
    }

    public void setButtonsGetState(List<UpButtonGetState> buttonsGetState) {
        mButtonsGetState = buttonsGetState;
    }

}
