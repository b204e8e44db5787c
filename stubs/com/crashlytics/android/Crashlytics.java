// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), not the library itself: the crash
// reporting service is not available here, so reports are accepted and sent nowhere.
package com.crashlytics.android;

public class Crashlytics {

    public static void logException(Throwable throwable) {
    }
}
