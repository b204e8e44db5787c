/*
 * Handles a tap on the alarm notification's call action: it dismisses that notification and opens
 * the phone dialer prefilled with the number from the intent. IntentService runs onHandleIntent on
 * a worker thread, and a null intent is ignored.
 */
package com.obrilix.obrilix.rest.push.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obrilix.obrilix.rest.Constants;

public class AlarmNotificationIntentService extends IntentService {

    public AlarmNotificationIntentService() {
        super(AlarmNotificationIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Without the id extra, notification 1 is cancelled.
        int notificationId = intent.getIntExtra(Constants.EXTRA_ALARM_NOTIFICATION_ID, 1);
        String phoneNumber = intent.getStringExtra(Constants.EXTRA_ALARM_PHONE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }

        Intent action = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The dial intent is wrapped in a PendingIntent and sent at once; NEW_TASK is required
        // because an activity is started from a service context.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                action,
                PendingIntent.FLAG_UPDATE_CURRENT);

        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
}
