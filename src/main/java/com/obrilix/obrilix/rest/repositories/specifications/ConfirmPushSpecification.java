/*
 * Confirms a push by id: the body is secr plus "id", and the result pairs whether the code was 200
 * with the server's message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class ConfirmPushSpecification extends AbstractRestSpecification {

    /**
     * Sent as a string, exactly as given to the constructor.
     */
    private String mId;

    public ConfirmPushSpecification(String id) {
        mId = id;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CONFIRM_PUSH;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("id", mId);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }

}
