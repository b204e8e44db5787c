/*
 * Requests a device track between from and to. On code 200 it parses each element of the response
 * data array into a TrackingCarPosition and returns them as a list in the array's order. A missing
 * array yields a null payload while success stays true, and a failed reply returns the server
 * message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.models.location.TrackingCarPosition;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

import java.util.ArrayList;
import java.util.List;

public class DeviceGetTrackingSpecification extends AbstractRestSpecification {

    private long mFrom;
    private long mTo;
    private boolean mFirst;

    public DeviceGetTrackingSpecification(long from, long to, boolean first) {
        this.mFrom = from;
        this.mTo = to;
        this.mFirst = first;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_GET_TRACKING;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("from", mFrom);
        jsonObject.addProperty("to", mTo);
        // The first key is omitted when false, so the server only ever sees it as first: true.
        if (mFirst) {
            jsonObject.addProperty("first", true);
        }
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        boolean isSuccess = restResponse.getCode() == 200;
        Object object;
        if (isSuccess) {
            Gson gson = new Gson();
            List<TrackingCarPosition> carPositions = new ArrayList<>();
            // A null array still counts as success, so a true flag can come paired with a null
            // object; this is distinct from an empty list, which results when the array has no
            // elements.
            if (restResponse.getDataArray() == null) {
                object = null;
            } else {
                for (int i = 0; i < restResponse.getDataArray().size(); i++) {
                    carPositions.add(gson.fromJson(restResponse.getDataArray().get(i), TrackingCarPosition.class));
                }
                object = carPositions;
            }
        } else {
            object = restResponse.getMessage();
        }
        return new Pair<>(isSuccess, object);
    }
}
