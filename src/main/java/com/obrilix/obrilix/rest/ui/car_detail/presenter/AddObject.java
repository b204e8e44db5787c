package com.obrilix.obrilix.rest.ui.car_detail.presenter;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the device add reply: the id the confirm request sends back as "device_id", and
 * how the code is confirmed ("pass" for a password, anything else for an SMS code).
 */
public class AddObject {

    @SerializedName("device_id")
    private String mDeviceId;

    @SerializedName("confirm_type")
    private String mConfirmType;

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Null when "confirm_type" is absent from the JSON.
     */
    public String getConfirmType() {
        return mConfirmType;
    }

}
