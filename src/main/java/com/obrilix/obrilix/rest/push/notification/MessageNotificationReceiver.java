/*
 * Turns the ordered support-message broadcast into a notification: if the result code is still 0,
 * it injects NotificationCenter and posts the message text as sent by SUPPORT, with the current
 * time.
 */
package com.obrilix.obrilix.rest.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessageSenderType;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationObject;

import java.util.Date;

import javax.inject.Inject;

public class MessageNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = MessageNotificationReceiver.class.getSimpleName();

    @Inject
    NotificationCenter mCenter;

    @Override
    public void onReceive(Context context, Intent callingIntent) {
        Logger.log(TAG, "onReceive called");
        // The sender starts the code at 0, so a receiver earlier in the order can stop this one by
        // setting any other value.
        if (getResultCode() != 0) {
            return;
        }
        Logger.log(TAG, "onReceive: show");

        App.getApp(context).getComponentHolder().getAppComponent().injectMessageNotificationReceiver(this);

        @SuppressWarnings("ConstantConditions")
        String messageString = callingIntent.getStringExtra(Constants.EXTRA_MESSAGE_TEXT);
        mCenter.sendNotification(context, new NotificationObject(SupportMessageSenderType.SUPPORT, messageString, new Date()));
    }
}
