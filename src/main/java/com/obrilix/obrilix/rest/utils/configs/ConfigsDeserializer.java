/*
 * Reads a JSON object into the shared Configs singleton rather than a new object. It sets only the
 * autostart runtime and the balance-in-menu flag and leaves all other Configs state as it was.
 */
package com.obrilix.obrilix.rest.utils.configs;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Deserializer for Configs model
 */
public class ConfigsDeserializer implements JsonDeserializer<Configs> {

    @Override
    public Configs deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Every call changes and returns the same object from Configs.get(), so values from
        // earlier parses remain.
        Configs configs = Configs.get();
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing key makes get() return null, and this line then throws NullPointerException.
        configs.setAutostartRuntime(jsonObject.get("autostart_runtime").getAsInt());
        configs.setBalanceInMenu(jsonObject.get("balance_in_menu").getAsBoolean());
        return configs;
    }
}
