/*
 * Describes the request for the full chat history. It sends no body and decodes a 200 response's
 * top-level data array into SupportMessage objects using the custom deserializer, returning (true,
 * messages). Any other code yields (false, server message).
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessageDeserializer;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

import java.util.ArrayList;
import java.util.List;

public class ChatGetAllSpecification extends AbstractRestSpecification {

    @Override
    public RequestType getRequestType() {
        return RequestType.CHAT_GET_ALL;
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        if (restResponse.getCode() == 200) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(SupportMessage.class, new SupportMessageDeserializer())
                    .create();
            List<SupportMessage> messages = new ArrayList<>();
            // Reads the top-level data array, unlike the new-messages request, which reads
            // data.messages; getDataArray is called again on each pass.
            for (int i = 0; i < restResponse.getDataArray().size(); i++) {
                messages.add(gson.fromJson(restResponse.getDataArray().get(i), SupportMessage.class));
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
