/*
 * Base class for specs whose JSON payload carries secr, the current Unix time in whole seconds.
 */
package com.obrilix.obrilix.repository

import com.google.gson.JsonObject

abstract class JsonSpec {

    protected fun secr(): JsonObject {
        val json = JsonObject()

        val time = System.currentTimeMillis() / 1000
        json.addProperty("secr", time)

        return json
    }
}
