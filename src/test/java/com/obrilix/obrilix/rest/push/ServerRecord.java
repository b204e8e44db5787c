package com.obrilix.obrilix.rest.push;

import android.content.Context;

import com.obrilix.obrilix.R;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Reads the replacement server's test-only endpoints (see stubs/server/server.py). */
public final class ServerRecord {

    private ServerRecord() {
    }

    /** The server's record of the user (push token, os, device/get/state requests) as JSON. */
    public static String of(Context context, String phone) {
        return get(context, "_test/user?phone=7" + phone);
    }

    /** How many device/get/state requests the user has made. */
    public static int stateRequests(Context context, String phone) {
        String json = of(context, phone);
        return Integer.parseInt(json.replaceAll(".*\"state_requests\": (\\d+).*", "$1"));
    }

    /** Sets the version check's minimum app version; returns the previous one. */
    public static String setMinAppVersion(Context context, String version) {
        return get(context, "_test/min_app_version?version=" + version)
                .replaceAll(".*\"previous\": \"([^\"]*)\".*", "$1");
    }

    private static String get(Context context, String path) {
        Request request = new Request.Builder().url(context.getString(R.string.base_url) + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
