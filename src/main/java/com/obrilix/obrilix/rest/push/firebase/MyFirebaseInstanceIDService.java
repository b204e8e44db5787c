/*
 * Saves a fresh push token whenever Firebase issues one: onNewToken reads the current token from
 * FirebaseInstanceId and stores it through the injected Preferences. The Dagger component fills
 * mPreferences in onCreate, which Android runs before any message or token callback, so the field
 * is set when onNewToken needs it.
 */
package com.obrilix.obrilix.rest.push.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import javax.inject.Inject;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Inject
    Preferences mPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getApp(this).getComponentHolder().getAppComponent().injectMyFirebaseInstanceIDService(this);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.log(TAG, "onTokenRefresh() called");

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Logger.log(TAG, "Refreshed token: " + refreshedToken);
        mPreferences.setFmsToken(refreshedToken);
    }
}
