package com.obrilix.obrilix.rest.utils.encryption;

import android.content.Context;

import com.obrilix.obrilix.R;

/**
 * Gives the network classes the server's base URL: the app setting R.string.base_url
 * (res/values/config.xml). It is built without a Context (UtilsModule), so the application
 * hands its Context over once through init() before the first request.
 */
public class EncryptionUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * The base URL with its trailing slash, e.g. "http://127.0.0.1:8080/".
     */
    public String getBaseUrl() {
        return sContext.getString(R.string.base_url);
    }
}
