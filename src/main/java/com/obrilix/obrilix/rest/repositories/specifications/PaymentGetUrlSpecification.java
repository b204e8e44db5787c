/*
 * Requests a payment URL for an integer type. On code 200 it returns the url string read from the
 * response data; other codes return the server message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class PaymentGetUrlSpecification extends AbstractRestSpecification {

    private int mType;

    public PaymentGetUrlSpecification(int type) {
        this.mType = type;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.PAYMENT_GET_URL;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        // The type is sent as a JSON number exactly as passed to the constructor.
        jsonObject.addProperty("type", mType);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        Pair<Boolean, Object> pair;
        if (restResponse.getCode() == 200) {
            // A success reply without a url field makes get return null, and getAsString then
            // throws.
            String str = restResponse.getData().get("url").getAsString();
            pair = new Pair<>(true, str);
        } else {
            pair = new Pair<>(false, restResponse.getMessage());
        }
        return pair;
    }
}
