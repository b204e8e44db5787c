/*
 * Sends a device command and, on code 200, returns the answer string from the response data, or
 * null when answer is JSON null; other codes return the server message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;
import com.obrilix.obrilix.rest.repositories.RestSpecification;

/**
 * Implements RestSpecification directly rather than extending AbstractRestSpecification, so the
 * base object from getJsonObject plays no part in the body.
 */
public class SendCommandSpecification implements RestSpecification {

    private String mCmd;

    public SendCommandSpecification(String cmd) {
        this.mCmd = cmd;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_CMD;
    }

    @Override
    public String getJson() {
        // The command string is returned as the whole body, with no JSON wrapping added here.
        return mCmd;
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        Pair<Boolean, Object> pair;
        if (restResponse.getCode() == 200) {
            // A reply without any answer key makes get return null and isJsonNull throw; only an
            // explicit JSON null maps to a null payload.
            pair = new Pair<>(true, restResponse.getData().get("answer").isJsonNull() ? null : restResponse.getData().get("answer").getAsString());
        } else {
            pair = new Pair<>(false, restResponse.getMessage());
        }
        return pair;
    }
}
