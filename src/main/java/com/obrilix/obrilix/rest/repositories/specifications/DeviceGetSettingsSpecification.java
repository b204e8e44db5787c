/*
 * Requests device settings with only the base body from getJsonObject. On code 200 it deserialises
 * the response data into Configs, using a Gson instance with ConfigsDeserializer registered for
 * that type; other codes return the server message.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.google.gson.GsonBuilder;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.configs.ConfigsDeserializer;

public class DeviceGetSettingsSpecification extends AbstractRestSpecification {

    @Override
    public RequestType getRequestType() {
        return RequestType.DEVICE_GET_SETTINGS;
    }

    @Override
    public String getJson() {
        return getJsonObject().toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        boolean isSuccess = restResponse.getCode() == 200;
        Object object;
        if (isSuccess) {
            // A new Gson is built on each successful reply, and the registered adapter takes over
            // Configs parsing from Gson's default reflection-based mapping.
            object = new GsonBuilder().registerTypeAdapter(Configs.class, new ConfigsDeserializer()).create().fromJson(restResponse.getData(), Configs.class);
        } else {
            object = restResponse.getMessage();
        }
        return new Pair<>(isSuccess, object);
    }
}
