package com.obrilix.obrilix.rest.push;

import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the push token holder, which on a device is filled by Google Play services (the
 * host has neither Play services nor an initialised FirebaseApp): FirebaseInstanceId hands out the
 * token a test says the messaging service issued. Used with
 * {@code @Config(shadows = ShadowFirebaseInstanceId.class, instrumentedPackages = "com.google.firebase.iid")}.
 */
@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {

    /** The token Play services would hold; null until one is issued. */
    public static volatile String token;

    @Implementation
    protected static FirebaseInstanceId getInstance() {
        return Shadow.newInstanceOf(FirebaseInstanceId.class);
    }

    @Implementation
    protected String getToken() {
        return token;
    }
}
