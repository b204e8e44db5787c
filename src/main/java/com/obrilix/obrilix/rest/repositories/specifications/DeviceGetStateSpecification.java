/*
 * Requests device state with just the base body from getJsonObject and maps the reply to a flag
 * that is true only for code 200. The server message is the payload in both cases, so no state
 * data is parsed here.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceGetStateSpecification extends AbstractRestSpecification {

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_GET_STATE;
    }

    @Override
    public String getJson() {
        return getJsonObject().toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }
}
