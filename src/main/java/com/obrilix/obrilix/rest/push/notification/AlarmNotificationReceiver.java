/*
 * Shows an alarm received as an ordered broadcast, unless an earlier receiver changed the result
 * code. It stores the AlarmEvent, flags that an alarm should be shown, increments the badge count
 * and posts a notification through NotificationCenter. Database and preference work runs on a new
 * thread while the notification is posted right away, so it may appear before the insert finishes.
 */
package com.obrilix.obrilix.rest.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationObject;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AlarmNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = AlarmNotificationReceiver.class.getSimpleName();

    @Inject
    Preferences mPreferences;
    @Inject
    AlarmEventDao mEventDao;
    @Inject
    NotificationCenter mCenter;
    @Inject
    BadgeUtils mBadgeUtils;

    @Override
    public void onReceive(final Context context, Intent callingIntent) {
        Logger.log(TAG, "onReceive called");
        // The sender starts the code at 0; any other value ends handling here, before injection.
        if (getResultCode() != 0) {
            return;
        }
        Logger.log(TAG, "onReceive: show");

        App.getApp(context).getComponentHolder().getAppComponent().injectAlarmNotificationReceiver(this);

        AlarmEvent event = callingIntent.getParcelableExtra(Constants.EXTRA_ALARM_EVENT);

        Completable.complete()
                .subscribeOn(Schedulers.newThread())
                .subscribe(() -> {
                    mEventDao.insert(event);
                    mPreferences.setShouldShowAlarm(true);
                    // Same lock as MyFirebaseMessagingService, so support-message and alarm
                    // increments do not lose each other's updates; starting from a count of 2,
                    // both paths together leave 4.
                    synchronized (Preferences.class) {
                        int newCount = mPreferences.getBadgeCount() + 1;
                        mPreferences.setBadgeCount(newCount);
                        mBadgeUtils.setBadge(context, newCount);
                    }
                });


        mCenter.sendNotification(context, new NotificationObject(event));
    }
}
