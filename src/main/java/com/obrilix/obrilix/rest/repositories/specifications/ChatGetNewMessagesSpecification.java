/*
 * Describes the request for unread chat messages. It sends no body and decodes the data.messages
 * array of a 200 response into SupportMessage objects through SupportMessageDeserializer,
 * returning (true, messages). Any other code yields (false, server message).
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessageDeserializer;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

import java.util.ArrayList;
import java.util.List;

public class ChatGetNewMessagesSpecification extends AbstractRestSpecification {

    @Override
    public RequestType getRequestType() {
        return RequestType.CHAT_GET_NEW;
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        if (restResponse.getCode() == 200) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(SupportMessage.class, new SupportMessageDeserializer())
                    .create();
            List<SupportMessage> messages = new ArrayList<>();
            // Here the messages sit under data.messages, not in a top-level data array as in the
            // full-history request.
            JsonArray jsonArray = restResponse.getData().get("messages").getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                messages.add(gson.fromJson(jsonArray.get(i), SupportMessage.class));
            }
            return new Pair<>(true, messages);
        } else {
            return new Pair<>(false, restResponse.getMessage());
        }
    }

    /**
     * Returns null instead of the base secr body.
     */
    @Override
    public String getJson() {
        return null;
    }

}
