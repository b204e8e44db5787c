/*
 * Builds a DEVICE_EDIT_KICK_USER request carrying device_imei and phone_num on top of the base
 * object from getJsonObject, and maps the reply into a success flag with a payload.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceEditKickUserSpecification extends AbstractRestSpecification {

    private String mImei;
    private String mPhone;

    public DeviceEditKickUserSpecification(String imei, String phone) {
        this.mImei = imei;
        this.mPhone = phone;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_EDIT_KICK_USER;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("device_imei", mImei);
        jsonObject.addProperty("phone_num", mPhone);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        // Unlike the specifications here that return the message on success, a 200 reply gives a
        // null payload, so the message is only available from a failed pair.
        if (restResponse.getCode() == 200) {
            return new Pair<>(true, null);
        }
        return new Pair<>(false, restResponse.getMessage());
    }
}
