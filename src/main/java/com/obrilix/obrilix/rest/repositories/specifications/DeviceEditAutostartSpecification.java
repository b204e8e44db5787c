/*
 * Builds a request that sets the autostart runtime: the int given to the constructor is written
 * unchanged as autostart_runtime, and the reply maps to a flag that is true only for code 200,
 * plus the server message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceEditAutostartSpecification extends AbstractRestSpecification {

    private int mTime;

    public DeviceEditAutostartSpecification(int time) {
        this.mTime = time;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_EDIT_AUTOSTART;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        // Sent as a JSON number, so a time of 15 goes out as 15, not "15"; no range check is made
        // here.
        jsonObject.addProperty("autostart_runtime", this.mTime);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }
}
