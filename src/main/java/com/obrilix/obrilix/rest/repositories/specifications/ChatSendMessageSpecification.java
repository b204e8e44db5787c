/*
 * Sends one chat message: the body is the base secr object plus "text". mapResponse echoes the
 * text back with true on code 200 and false otherwise, so the caller gets the text in both cases.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class ChatSendMessageSpecification extends AbstractRestSpecification {

    /**
     * Sent in getJson and returned again in both branches of mapResponse.
     */
    private String mText;

    public ChatSendMessageSpecification(String text) {
        mText = text;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CHAT_SEND;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("text", mText);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        if (restResponse.getCode() == 200) {
            return new Pair<>(true, mText);
        } else {
            return new Pair<>(false, mText);
        }
    }

}
