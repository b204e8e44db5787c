/*
 * Handles an inline reply typed into a support-message notification. The reply text is read from
 * the RemoteInput results and the notification with id 0 is dismissed. The message is saved in the
 * local Room table with the next position before it is sent to the server. A successful send
 * deletes the saved row; a failure or error leaves it and, on API 21 or higher, schedules
 * SendUndeliveredJobService with an any-network constraint. Missing reply data produces an error
 * notification instead.
 */
package com.obrilix.obrilix.rest.push.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessageSenderType;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.network.job_service.SendUndeliveredJobService;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.ChatSendMessageSpecification;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationObject;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

public class MessageNotificationIntentService extends IntentService {

    private static final String TAG = MessageNotificationIntentService.class.getSimpleName();

    /**
     * Reply results are looked up under this key; text stored under any other key reads as null
     * and leads to sendError.
     */
    private static final String KEY_TEXT_REPLY = "key_text_reply";

    @Inject
    RoomSupportMessageDao mMessageDao;
    @Inject
    RestRepository mRepository;
    @Inject
    NotificationCenter mCenter;
    @Inject
    Configs mConfigs;


    /**
     * Holds the subscription from the most recent sendMessage call.
     */
    private Disposable mDisposableSendMessage;

    public MessageNotificationIntentService() {
        super(MessageNotificationIntentService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getApp(this).getComponentHolder().getAppComponent().injectMessageNotificationIntentService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.log(TAG, "onHandleIntent() called with: intent = [" + intent + "]");

        // Returns null when the intent carries no RemoteInput results.
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);

        if (remoteInput != null) {
            CharSequence textSequence = remoteInput.getCharSequence(KEY_TEXT_REPLY);

            if (textSequence == null) {
                sendError();
                return;
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(0);
            }

            mConfigs.clearNotificationMessages();

            String text = textSequence.toString();
            RoomSupportMessage roomSupportMessage = new RoomSupportMessage(text);

            // The insert happens before sending so the reply persists if delivery fails; with a
            // current maximum position of 7 the new row gets 8. sendMessage runs only after the
            // insert completes.
            Completable.create(emitter -> {
                roomSupportMessage.setPosition(mMessageDao.getMaxPosition() + 1);
                mMessageDao.insert(roomSupportMessage);
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(() -> {
                        sendMessage(roomSupportMessage);
                    });
        } else {
            sendError();
        }
    }

    /**
     * Posts a local error notification shown as coming from the user, with the current time.
     */
    private void sendError() {
        mCenter.sendNotification(this, new NotificationObject(
                SupportMessageSenderType.USER,
                getString(R.string.notification_system_error),
                new Date()));
    }

    private void sendMessage(RoomSupportMessage roomSupportMessage) {
        // The one-element holder lets the callbacks dispose the subscription that is assigned only
        // after subscribe returns; it is null if a callback runs first.
        final Disposable[] disposable = new Disposable[1];
        mDisposableSendMessage = disposable[0] = mRepository.query(new ChatSendMessageSpecification(roomSupportMessage.getText()))
                .subscribeOn(Schedulers.newThread())
                .subscribe((pair) -> {
                    // pair.first is cast to Boolean; true is logged as success and removes the
                    // saved row, while false keeps the row for the job.
                    if ((Boolean) pair.first) {
                        Logger.log(TAG, "sendMessage: success");
                        mMessageDao.delete(roomSupportMessage);
                    } else {
                        Logger.log(TAG, "sendMessage: failure");

                        // JobScheduler exists only from API 21; on older devices the row just
                        // stays in the table.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            scheduleJob();
                        }
                    }
                    if (disposable[0] != null) {
                        disposable[0].dispose();
                    }
                }, (e) -> {
                    Logger.log(TAG, "sendMessage: error");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        scheduleJob();
                    }

                    e.printStackTrace();
                    if (disposable[0] != null) {
                        disposable[0].dispose();
                    }
                });
    }

    public void scheduleJob() {
        Logger.log(TAG, "scheduleJob() called");

        // This fixed id is shared with cancelJob; scheduling again with the same id replaces the
        // pending job instead of adding a second one.
        int jobId = 42;
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            JobInfo.Builder builder = new JobInfo.Builder(
                    jobId,
                    new ComponentName(this, SendUndeliveredJobService.class)
            );

            // Runs as soon as any network is up, with no idle or charging condition.
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setRequiresDeviceIdle(false)
                    .setRequiresCharging(false);

            JobInfo info = builder.build();
            jobScheduler.schedule(info);
        }
    }

    public void cancelJob() {
        Logger.log(TAG, "cancelJob() called");

        // Must match the id used in scheduleJob to cancel that job.
        int jobId = 42;
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.cancel(jobId);
        }
    }
}
