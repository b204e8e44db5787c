/*
 * Checks the built-in app version against the server's data.android_app value. The request body is
 * just the secr field. mapResponse returns true when the built-in version is equal or newer, with
 * null as the second element.
 */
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
        // Read whatever the response code is; each dot-separated part must parse as a long.
        String serverVersion = restResponse.getData().get("android_app").getAsString();
        // Built-in version used for the comparison; it must stay dot-separated numbers, because
        // each part goes through Long.parseLong.
        String currentVersion = "1.2.3.180604";
        // Compares number by number, a missing number counting as 0: true when the built-in version
        // is at or after the server's, e.g. "1.2.3.180604" against "1.2.3.180501", not "1.10".
        String[] current = currentVersion.split("\\.");
        String[] server = serverVersion.split("\\.");
        int compare = 0;
        // Stops at the first unequal part; "1.2" against "1.2.0" runs out with compare still 0, so
        // the two count as equal.
        for (int i = 0; compare == 0 && i < Math.max(current.length, server.length); i++) {
            compare = Long.compare(i < current.length ? Long.parseLong(current[i]) : 0,
                    i < server.length ? Long.parseLong(server[i]) : 0);
        }
        boolean isVersionSame = compare >= 0;

        return new Pair<>(isVersionSame, null);
    }

}
