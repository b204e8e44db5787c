/*
 * Marks chat messages as read. The constructor joins the ids into one comma-separated string, for
 * example [5, 12, 40] becomes "5,12,40", and getJson sends it as "ids" next to secr. mapResponse
 * pairs whether the code was 200 with the server's message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

import java.util.List;

public class ChatSetReadMessagesSpecification extends AbstractRestSpecification {

    private String mIds;

    public ChatSetReadMessagesSpecification(List<Integer> messagesIds) {
        StringBuilder stringBuilder = new StringBuilder();
        // An empty list makes get(0) throw IndexOutOfBoundsException, so at least one id is
        // required; the first id gets no leading comma.
        stringBuilder.append(messagesIds.get(0));
        for (int i = 1, size = messagesIds.size(); i < size; i++) {
            int messageId = messagesIds.get(i);
            stringBuilder.append(",")
                    .append(messageId);
        }
        mIds = stringBuilder.toString();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CHAT_SET_READ;
    }

    @Override
    public String getJson() {
        JsonObject jsonObject = getJsonObject();
        jsonObject.addProperty("ids", mIds);
        return jsonObject.toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        return new Pair<>(restResponse.getCode() == 200, restResponse.getMessage());
    }

}
