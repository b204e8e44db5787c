/*
 * Confirms adding a device: the body carries device_id and confirm next to secr. The result pairs
 * whether the code was 200 with the server's message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceAddConfirmSpecification extends AbstractRestSpecification {

    private String mDeviceId;
    private String mConfirm;

    /**
     * Both values are stored as given and sent as JSON strings in getJson.
     */
    public DeviceAddConfirmSpecification(String deviceId, String confirm) {
        mDeviceId = deviceId;
        mConfirm = confirm;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_ADD_CONFIRM;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("device_id", mDeviceId);
        jsonObject.addProperty("confirm", mConfirm);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }

}
