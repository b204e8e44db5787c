/*
 * Activates a device by sending uid, serial and type next to secr. mapResponse returns whether the
 * code was 200, together with the server's message for either outcome.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceActivateSpecification extends AbstractRestSpecification {

    private String mUid;
    private String mSerial;
    private String mType;

    public DeviceActivateSpecification(String uid, String serial, String type) {
        mUid = uid;
        mSerial = serial;
        mType = type;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_ACTIVATE;
    }

    @Override
    public String getJson() {
        // Starts from the base body, so secr comes first, followed by uid, serial and type in that
        // order.
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("uid", mUid);
        jsonObject.addProperty("serial", mSerial);
        jsonObject.addProperty("type", mType);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }

}
