/*
 * Turns a two-element JSON array, phone first and date second, into a ConnectedUser for Gson.
 */
package com.obrilix.obrilix.rest.models.cars;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Deserializes a connected user from a JSON array of phone and date
 */

public class ConnectedUserDeserializer implements JsonDeserializer<ConnectedUser> {

    @Override
    public ConnectedUser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A non-array element, or an array with fewer than two entries, throws instead of
        // returning null.
        JsonArray jsonArray =  json.getAsJsonArray();
        String phone = jsonArray.get(0).getAsString();
        String date = jsonArray.get(1).getAsString();

        return new ConnectedUser(phone,date);
    }
}
