/*
 * Builds a device delete request whose body is the base object from getJsonObject plus the stored
 * IMEI under device_imei. mapResponse reports success only for code 200 and returns the response
 * message either way.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceDeleteSpecification extends AbstractRestSpecification {

    private String mImei;

    public DeviceDeleteSpecification(String imei) {
        this.mImei = imei;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_DELETE;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("device_imei", mImei);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        // Any other code, such as 201, counts as failure.
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }
}
