package com.obrilix.obrilix.rest.utils.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Shows the unread count on the app icon through the launcher badge broadcast. A launcher that
 * does not know the broadcast ignores it; 0 clears the badge.
 */
public class BadgeUtils {

    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    @Inject
    public BadgeUtils() {
    }

    /**
     * Callers may pass a fragment's activity from a background thread, so a null context does
     * nothing.
     */
    public void setBadge(Context context, int count) {
        if (context == null) return;
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        if (component != null) intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
