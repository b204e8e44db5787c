/*
 * Builds a DEVICE_SET request whose body adds the constructor's IMEI under the key imei. The reply
 * maps to a flag that is true only for code 200, with the server message as payload.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceSetSpecification extends AbstractRestSpecification {

    private String mImei;

    public DeviceSetSpecification(String imei) {
        this.mImei = imei;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_SET;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        // The key here is imei, not device_imei as in the delete and edit requests.
        jsonObject.addProperty("imei", mImei);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }
}
