/*
 * Base for request specifications: builds the JSON body that sending subclasses extend, holding
 * one "secr" field set to the current Unix time in seconds.
 */
package com.obrilix.obrilix.rest.repositories.specifications;

import com.google.gson.JsonObject;
import com.obrilix.obrilix.rest.repositories.RestSpecification;

abstract class AbstractRestSpecification implements RestSpecification {

    JsonObject getJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("secr", getSecr());
        return jsonObject;
    }

    long getSecr() {
        // Integer division drops the milliseconds; for example, 12345678 ms gives 12345.
        return System.currentTimeMillis()/1000;
    }
}
