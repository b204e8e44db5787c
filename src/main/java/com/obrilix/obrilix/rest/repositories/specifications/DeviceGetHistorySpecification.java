/*
 * Requests device history between two long bounds. On code 200 it parses the response data into a
 * History with Gson and returns its event rows. On any other code the pair carries the server
 * message instead, so the type of the second element depends on the first.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.models.events.History;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class DeviceGetHistorySpecification extends AbstractRestSpecification {

    private long mFrom;
    private long mTo;

    public DeviceGetHistorySpecification(long from, long to) {
        this.mFrom = from;
        this.mTo = to;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_GET_HISTORY;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        // The bounds are sent as given; nothing here checks that from is not after to.
        jsonObject.addProperty("from", mFrom);
        jsonObject.addProperty("to", mTo);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        boolean isSuccess = restResponse.getCode() == 200;
        Object object;
        if (isSuccess) {
            History history = new Gson().fromJson(restResponse.getData(), History.class);
            object = history.getEventRows();
        } else {
            object = restResponse.getMessage();
        }
        return new Pair<>(isSuccess, object);
    }
}
