/*
 * Gson deserializer that turns one support message JSON object into a SupportMessage, reading each
 * field by name and converting the numeric codes into enums.
 */
package com.obrilix.obrilix.rest.models.support_messages;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.obrilix.obrilix.rest.models.support_messages.room.SupportMessageType;

import java.lang.reflect.Type;
import java.util.Date;

public class SupportMessageDeserializer implements JsonDeserializer<SupportMessage>
{
    @Override
    public SupportMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        JsonObject jsonObject = json.getAsJsonObject();
        // Every key read here must be present, because get returns null for a missing key and the
        // chained getAs call then throws.
        int senderType = jsonObject.get("sender_type").getAsInt();
        String text = jsonObject.get("message_text").getAsString();
        long timeStamp = jsonObject.get("message_time").getAsLong();
        // Timestamps arrive in seconds; Date wants milliseconds.
        Date date = new Date(timeStamp * 1000L);
        // Only 1 counts as read; 0 or any other value gives false.
        boolean isRead = jsonObject.get("is_readed").getAsInt() == 1;
        int messageId = jsonObject.get("message_id").getAsInt();
        int messageTypeInt = jsonObject.get("message_type").getAsInt();
        // Code 1 gives SYSTEM and any other code falls back to DEFAULT, so an unknown code never
        // fails here.
        SupportMessageType type = SupportMessageType.getType(messageTypeInt);
        return new SupportMessage(type, SupportMessageSenderType.getType(senderType), messageId, text, date, isRead);
    }
}
