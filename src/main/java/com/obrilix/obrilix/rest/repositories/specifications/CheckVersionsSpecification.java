package com.obrilix.obrilix.rest.repositories.specifications;

import android.util.Pair;

import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.repositories.RequestType;

public class CheckVersionsSpecification extends AbstractRestSpecification {

    @Override
    public RequestType getRequestType() {
        return RequestType.CHECK_VERSIONS;
    }

    @Override
    public String getJson() {
        return getJsonObject().toString();
    }

    @Override
    public Pair<Boolean, Object> mapResponse(RestResponse restResponse) {
        // Throws if data has no "android_app" value.
        String serverVersion = restResponse.getData().get("android_app").getAsString();
        String currentVersion = "1.2.3.180604";
        // Compares as plain strings, character by character: true when the built-in version sorts
        // at or after the server's, e.g. "1.2.3.180604" against "1.2.3.180501".
        boolean isVersionSame = currentVersion.compareTo(serverVersion) >= 0;

        return new Pair<>(isVersionSame, null);
    }

}
