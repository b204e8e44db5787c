/*
 * Requests the device's position with a first flag in the body. On code 200 it parses the response
 * data into a CarPosition with Gson; otherwise the pair carries the server message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.models.location.CarPosition;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceGetPositionSpecification extends AbstractRestSpecification {

    private boolean mFirst;

    public DeviceGetPositionSpecification(boolean isFirst) {
        this.mFirst = isFirst;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_GET_POSITION;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        // Written as a JSON boolean whether true or false, unlike the tracking request, which adds
        // first only when it is true.
        jsonObject.addProperty("first", mFirst);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        boolean isSuccess = restResponse.getCode() == 200;
        Object object;
        if (isSuccess) {
            CarPosition carPosition = new Gson().fromJson(restResponse.getData(), CarPosition.class);
            object = carPosition;
        } else {
            object = restResponse.getMessage();
        }
        return new Pair<>(isSuccess, object);
    }
}
