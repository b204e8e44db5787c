/*
 * Describes one request: its type, its JSON body, and the mapping of its reply to a flag and
 * payload.
 */
package com.obrilix.obrilix.rest.repositories;

import android.util.Pair;

import com.obrilix.obrilix.rest.network.RestResponse;

public interface RestSpecification {
    RequestType getRequestType();
    Pair<Boolean, Object> mapResponse(RestResponse response);

    String getJson();
}
