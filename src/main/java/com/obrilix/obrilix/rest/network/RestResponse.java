package com.obrilix.obrilix.rest.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server's reply as Gson reads it: {"code": int, "message": string, "data": object, array or
 * null}. The code, not the HTTP status, tells the outcome (200 success, 203 session lost, 204 car
 * deleted, 408 resync).
 */
public class RestResponse {
    private int code;
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null unless "data" is a JSON object.
     */
    public JsonObject getData() {
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /**
     * Null unless "data" is a JSON array.
     */
    public JsonArray getDataArray() {
        return data != null && data.isJsonArray() ? data.getAsJsonArray() : null;
    }

    @Override
    public String toString() {
        return "RestResponse{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
