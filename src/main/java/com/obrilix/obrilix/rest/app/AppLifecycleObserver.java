/*
 * Listens for two broadcast actions only while its lifecycle owner is resumed, registering on
 * ON_RESUME and unregistering on ON_PAUSE, so the two calls must stay paired. The notification
 * broadcast is only marked with a result code. The alarm broadcast is also unpacked, and its
 * AlarmEvent is handed to the shared BackgroundUpdateListener.
 */
package com.obrilix.obrilix.rest.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;

import javax.inject.Inject;

public class AppLifecycleObserver implements LifecycleObserver {

    private static final String TAG = AppLifecycleObserver.class.getSimpleName();

    /**
     * The same context registers and unregisters both receivers; unregistering through a different
     * context would not find them.
     */
    private Context mContext;
    private BackgroundUpdateListener mBackgroundUpdateListener;
    private NotificationCenter mCenter;

    @Inject
    AppLifecycleObserver(Context context,
                         BackgroundUpdateListener backgroundUpdateListener,
                         NotificationCenter center) {
        mContext = context;
        mBackgroundUpdateListener = backgroundUpdateListener;
        mCenter = center;
    }


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(TAG, "onReceive: SHOW_NOTIFICATION");
            // When the broadcast is sent as an ordered broadcast, this result code is what later
            // receivers in the chain and the sender's final result receiver read.
            setResultCode(2);
        }
    };

    private BroadcastReceiver mAlarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(TAG, "onReceive: ALARM");
            setResultCode(2);
            // If the sender attached no event under this key, the value is null and is passed on
            // as is.
            AlarmEvent alarmEvent = intent.getParcelableExtra(Constants.EXTRA_ALARM_EVENT);
            mBackgroundUpdateListener.notifyErrorListenersAlarmMessage(alarmEvent);
        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        Logger.log(TAG, "onResume() called");
        IntentFilter filter = new IntentFilter("com.obrilix.obrilix.beta.SHOW_NOTIFICATION");
        // The permission argument restricts delivery to senders that hold that permission.
        mContext.registerReceiver(mReceiver,
                filter, "com.obrilix.obrilix.beta.PRIVATE", null);

        IntentFilter alarmFilter = new IntentFilter("com.obrilix.obrilix.beta.ALARM");
        mContext.registerReceiver(mAlarmReceiver,
                alarmFilter, "com.obrilix.obrilix.beta.PRIVATE", null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Logger.log(TAG, "onPause() called");
        // Both receivers must be registered at this point, because unregisterReceiver throws
        // IllegalArgumentException for one that is not; ON_PAUSE is dispatched only after
        // ON_RESUME, which keeps this true.
        mContext.unregisterReceiver(mReceiver);
        mContext.unregisterReceiver(mAlarmReceiver);
    }
}
