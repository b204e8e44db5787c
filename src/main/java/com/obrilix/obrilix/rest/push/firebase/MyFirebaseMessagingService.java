/*
 * Receives Firebase data messages and turns them into app broadcasts, choosing the path by the
 * payload's type entry. A support message is rebroadcast as an ordered broadcast and bumps the app
 * badge counter. An alarm is confirmed to the server on a new thread, parsed into an AlarmEvent
 * and rebroadcast the same way. Both broadcasts require the private permission and start with
 * result code 0, which the receivers check before showing anything. Messages with no type or an
 * unknown type are dropped.
 */
package com.obrilix.obrilix.rest.push.firebase;

import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.ConfirmPushSpecification;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Inject
    NotificationCenter mCenter;
    @Inject
    RestRepository mRepository;
    @Inject
    Preferences mPreferences;
    @Inject
    BadgeUtils mBadgeUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the four injected fields; it must run before onMessageReceived, which reads
        // mPreferences, mBadgeUtils and mRepository.
        App.getApp(this).getComponentHolder().getAppComponent().injectMyFirebaseMessagingService(this);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Logger.log(TAG, "onMessageReceived() called with: remoteMessage = [" + data.toString() + "], id = [" + remoteMessage.getMessageId() + "]");

        String type = data.get("type");

        if (type == null) {
            return;
        }

        switch (type) {
            case "new_support_message":
                Intent messageIntent = new Intent("com.obrilix.obrilix.beta.SHOW_NOTIFICATION");
                messageIntent.putExtra(Constants.EXTRA_MESSAGE_TEXT, data.get("text"));
                // Ordered, with initial result code 0: the notification receivers return early
                // unless the code is still 0, so a receiver earlier in the order can suppress the
                // notification by changing it.
                sendOrderedBroadcast(
                        messageIntent,
                        "com.obrilix.obrilix.beta.PRIVATE",
                        null,
                        null,
                        0,
                        null,
                        null
                );


                // Locks on Preferences.class, the same lock AlarmNotificationReceiver uses, so two
                // concurrent increments cannot both read 3 and both write 4.
                synchronized (Preferences.class) {
                    int currentCount = mPreferences.getBadgeCount();
                    int newCount = currentCount + 1;
                    mPreferences.setBadgeCount(newCount);
                    mBadgeUtils.setBadge(this, newCount);
                }
                break;

            case "alarm":
                String pushId = remoteMessage.getMessageId();

                // The one-element array lets the callbacks see the Disposable that is assigned
                // only after subscribe returns; if a callback runs first the slot is still null,
                // hence the checks.
                final Disposable[] confirmDisposable = new Disposable[1];
                confirmDisposable[0] = mRepository.query(new ConfirmPushSpecification(pushId))
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(pair -> {
                            if (confirmDisposable[0] != null) {
                                confirmDisposable[0].dispose();
                            }
                        }, e -> {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                            if (confirmDisposable[0] != null) {
                                confirmDisposable[0].dispose();
                            }
                        });

                Intent alarmIntent = new Intent("com.obrilix.obrilix.beta.ALARM");

                String text = data.get("text");
                String latitude = data.get("br");
                String longitude = data.get("ml");
                String imeiSector = data.get("sn");
                // Server time is in seconds, so a tm of 90 becomes 90000 ms, computed as long
                // because time is long. A missing or non-numeric tm throws NumberFormatException
                // here.
                long time = Long.parseLong(data.get("tm"));
                long timeMs = 1000 * time;

                AlarmEvent alarmEvent = new AlarmEvent(text, latitude, longitude, imeiSector, timeMs);

                alarmIntent.putExtra(Constants.EXTRA_ALARM_EVENT, alarmEvent);
                sendOrderedBroadcast(
                        alarmIntent,
                        "com.obrilix.obrilix.beta.PRIVATE",
                        null,
                        null,
                        0,
                        null,
                        null
                );


                break;

            default:
                break;
        }
    }
}
