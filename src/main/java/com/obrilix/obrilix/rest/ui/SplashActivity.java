/*
 * Runs the launch screen. After dependency injection it registers two notification channels on API
 * 26 and above. On a rooted device it stops with an error dialog. Otherwise it opens
 * DrawerActivity when an encoded PIN is already stored, or StartActivity when none is. The
 * injection call must come before any injected field is read, because the fields stay null until
 * then.
 */
package com.obrilix.obrilix.rest.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;
import com.obrilix.obrilix.rest.utils.root.RootUtil;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity {

    @Inject
    Preferences mPreferences;

    @Inject
    RootUtil mRootUtil;

    @Inject
    DialogUtil mDialogUtil;

    @Inject
    Configs mConfigs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills mPreferences, mRootUtil, mDialogUtil and mConfigs, which the branches below
        // read, so moving it later would cause a NullPointerException.
        App.getApp(this)
                .getComponentHolder()
                .getAppComponent()
                .injectSplashActivity(this);

        // NotificationChannel and createNotificationChannel exist only from API 26, so older
        // devices skip channel setup entirely.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                String messageChannelId = getResources().getString(R.string.message_notification_channel_id);
                CharSequence messageChannelName = getResources().getString(R.string.message_notification_channel_name);
                // Message notifications use default importance, while the alarm channel below uses
                // high importance, so alarms can interrupt more strongly.
                NotificationChannel messageChannel = new NotificationChannel(messageChannelId, messageChannelName, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(messageChannel);

                String alarmChannelId = getResources().getString(R.string.alarm_notification_channel_id);
                CharSequence alarmChannelName = getResources().getString(R.string.alarm_notification_channel_name);
                NotificationChannel alarmChannel = new NotificationChannel(alarmChannelId, alarmChannelName, NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(alarmChannel);
            }
        }

        // The rooted branch only shows the dialog and logs an event. It does not navigate or set
        // the token flag, and the activity stays open until the OK button calls finish().
        if (mRootUtil.isDeviceRooted()) {
            mDialogUtil.showDialog(SplashActivity.this, new DialogObject(
                    DialogTitle.NEGATIVE,
                    R.string.error_root,
                    R.string.ok,
                    view -> finish()
            ));
            Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки").putCustomAttribute("Исключения", "Root права")));
        } else {
            // The token-send flag is set only on the non-rooted path, before the next screen
            // starts.
            mConfigs.setShouldSendToken(true);
            Intent intent;
            // A non-null encoded PIN is treated as an existing setup and goes to the drawer. A
            // null PIN goes to StartActivity.
            if (mPreferences.getEncodedPin() != null) {
                intent = DrawerActivity.newIntent(this);
                // This defaults to false when the launching intent has no such extra. The flag is
                // forwarded only on the drawer path.
                boolean isFromPush = getIntent().getBooleanExtra(Constants.EXTRA_FROM_PUSH, false);
                intent.putExtra(Constants.EXTRA_FROM_PUSH, isFromPush);
            } else {
                intent = StartActivity.newIntent(this);
            }
            startActivity(intent);
            // Finishing keeps the splash out of the back stack, so pressing back from the next
            // screen does not return here.
            finish();
            mConfigs.clearNotificationMessages();
        }
    }
}
