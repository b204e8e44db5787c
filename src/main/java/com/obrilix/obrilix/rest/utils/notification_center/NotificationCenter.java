/*
 * Builds and posts system notifications from a NotificationObject, branching on its type: support
 * chat messages, alarm events and plain service messages. Support messages always use ID 0, so
 * each new one replaces the previous conversation. Their history comes from Configs.getMessages
 * and is shown as MessagingStyle on Android N and later, or as big text or an inbox list before
 * that. Alarms and service messages take a fresh ID from a counter kept by this instance, so they
 * stack. On N and later, alarms also get a group summary under the fixed ID -100.
 */
package com.obrilix.obrilix.rest.utils.notification_center;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessageSenderType;
import com.obrilix.obrilix.rest.push.notification.MessageNotificationIntentService;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.utils.configs.Configs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationCenter {

    /* Группа оповещений по тревогам */

    private static final String ALARM_GROUP = "ALARM_GROUP";
    /**
     * Starting value of the per-instance counter; it is incremented before each use, so the first
     * alarm or service ID is 2.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Key under which RemoteInput stores the typed reply text in the reply intent's results.
     */
    private static final String KEY_TEXT_REPLY = "key_text_reply";

    /* ИД оповещения для сообщений поддержки */

    public static final int SUPPORT_MESSAGE_ID = 0;

    private int mNotificationId = NOTIFICATION_ID;

    private Configs mConfigs;

    public NotificationCenter(Configs configs) {
        mConfigs = configs;
    }

    public void sendNotification(Context context, NotificationObject object) {
        int requestCode = 0;

        Resources resources = context.getResources();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no NotificationManager nothing is posted and the counter does not advance.
        if (notificationManager == null) return;

        switch (object.getType()) {
            case SUPPORT_MESSAGE:
                /* Запуск SplashActivity при тапе на нотификацию */

                mNotificationId++;

                Intent intent = new Intent(context, SplashActivity.class);
                // Marks the launch as coming from a push; the alarm intent does not set this
                // extra.
                intent.putExtra(Constants.EXTRA_FROM_PUSH, true);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Support taps use request code 0, so repeated support messages resolve to one
                // PendingIntent. FLAG_UPDATE_CURRENT lets the extras of the latest call win.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                String replyLabel = resources.getString(R.string.notification_reply);

                // Conversation history. Both builders below add the incoming text to this list
                // before rendering, and sendNotificationN does so only when the text is non-null.
                List<SupportMessage> messages = mConfigs.getMessages();

                // Notification.MessagingStyle needs API 24; older versions take the compat path
                // with a plain action and no inline reply.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Notification.Builder builder;
                    // From API 26 a notification must name a channel; below that the builder is
                    // created without one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String CHANNEL_ID = resources.getString(R.string.message_notification_channel_id);

                        builder = new Notification.Builder(context, CHANNEL_ID);
                    } else {
                        builder = new Notification.Builder(context);
                    }


                    sendNotificationN(notificationManager, builder, context, resources, object.getText(), object.getSupportMessageType(), object.getTimestamp(), replyLabel,
                            pendingIntent, messages);
                } else {
                    sendNotificationSupport(notificationManager, context, resources, object.getText(), replyLabel, pendingIntent, messages);
                }

                break;

            case ALARM:
                mNotificationId++;

                intent = new Intent(context, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Using the counter as the request code gives each alarm its own PendingIntent,
                // instead of updating the one shared by support messages.
                pendingIntent = PendingIntent.getActivity(context, mNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // From API 26 the channel's settings decide the sound, and setSound on the builder
                // is ignored.
                Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm1);

                String CHANNEL_ID_ALARM = context.getString(R.string.alarm_notification_channel_id);

                // The object must come from the AlarmEvent constructor; for any other type
                // getEvent returns null and the calls below would throw.
                AlarmEvent event = object.getEvent();

                RemoteViews alarm = new RemoteViews(context.getPackageName(), R.layout.notification_alarm_big);
                alarm.setTextViewText(R.id.notification_alarm_big_text, event.getText());
                alarm.setTextViewText(R.id.notification_alarm_big_brand, "Марка: " + event.getBrand());
                alarm.setTextViewText(R.id.notification_alarm_big_model, "Модель: " + event.getModel());
                alarm.setTextViewText(R.id.notification_alarm_big_gosnumber, "Гос номер: " + event.getGosnomer());
                // Pattern yields hours:minutes:seconds then day.month.year, and event.getTime is
                // read as epoch milliseconds by both Date and setWhen.
                DateFormat df = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy", Locale.getDefault());
                Date date = new Date(event.getTime());
                alarm.setTextViewText(R.id.notification_alarm_big_date, df.format(date));

                // setDefaults(0) drops the system default sound, vibration and lights so the
                // custom ones below apply. The sort key inverts the time so newer alarms sort
                // first: times 1000 and 2000 give keys ending 4807 and 3807. String order then
                // puts the later alarm first, as long as both keys have the same number of digits.
                // The vibration waits 0 ms, then runs 150 ms, and the light blinks 200 ms on, 200
                // ms off.
                NotificationCompat.Builder alarmBuilder = new NotificationCompat.Builder(context, CHANNEL_ID_ALARM)
                        .setDefaults(0)
                        .setContentTitle("Тревога")
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSmallIcon(R.drawable.history_attention)
                        .setContentText(event.getText())
                        .setWhen(event.getTime())
                        .setGroup(ALARM_GROUP)
                        .setContentIntent(pendingIntent)
                        .setColor(Color.RED)
                        .setSound(alarmSound)
                        .setContentInfo(context.getResources().getString(R.string.alarm_notification_channel_name))
                        .setSortKey(String.valueOf(Long.MAX_VALUE - event.getTime()))
                        .setVibrate(new long[]{0L, 150L})
                        .setLights(Color.RED, 200, 200)
                        .setColorized(true)
                        .setAutoCancel(true);

                // The custom big view is applied only from Lollipop; older devices get the
                // launcher icon instead of the alarm drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alarmBuilder.setSmallIcon(R.drawable.history_attention).setCustomBigContentView(alarm);
                } else {
                    alarmBuilder.setSmallIcon(R.mipmap.ic_launcher);
                }

                // Each alarm posts under its own ID, so earlier alarms stay visible rather than
                // being replaced.
                notificationManager.notify(mNotificationId, alarmBuilder.build());

                // Bundled notifications appear from N, so the summary is posted only there; its
                // fixed ID -100 means each alarm updates one summary rather than adding another.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, CHANNEL_ID_ALARM)
                            .setColorized(true)
                            .setSmallIcon(R.drawable.history_attention)
                            .setContentInfo(context.getResources().getString(R.string.alarm_notification_channel_name))
                            .setColor(Color.RED)
                            .setGroup(ALARM_GROUP)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setGroupSummary(true);

                    notificationManager.notify(-100, summaryBuilder.build());
                }
                break;

            case SERVICE:
                mNotificationId++;

                // Service messages use the support-message channel, not the alarm channel.
                String CHANNEL_ID = resources.getString(R.string.message_notification_channel_id);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(object.getTitle())
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentText(object.getBody());

                notificationManager.notify(mNotificationId, builder.build());
                break;

            default:
                break;
        }

    }

    /**
     * Builds the conversation with an inline reply action and posts it under ID 0, replacing the
     * previous support notification.
     */
    private void sendNotificationN(NotificationManager notificationManager, Notification.Builder notificationBuilder, Context context, Resources resources,
                                   String textFromNotification, SupportMessageSenderType supportMessageSenderType, Date date, String replyLabel,PendingIntent pendingIntent,
                                   List<SupportMessage> messages) {
        int requestCode = 0;

        RemoteInput remoteInput = new RemoteInput.Builder(KEY_TEXT_REPLY).setLabel(replyLabel).setAllowFreeFormInput(true).build();

        Intent replyIntent;
        replyIntent = new Intent(context, MessageNotificationIntentService.class);

        // With request code 0 and no flags, later calls get back the existing matching
        // PendingIntent. The reply intent carries no extras of its own; the typed text arrives
        // through RemoteInput under KEY_TEXT_REPLY.
        PendingIntent replyPendingIntent = PendingIntent.getService(context, requestCode, replyIntent, 0);

        // setAllowGeneratedReplies lets the system offer suggested replies next to free-form
        // input.
        Notification.Action action = new Notification.Action.Builder(R.drawable.notification_send, replyLabel, replyPendingIntent)
                .addRemoteInput(remoteInput)
                .setAllowGeneratedReplies(true)
                .build();

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round))
                .setAutoCancel(true)
                .addAction(action)
                .setPriority(Notification.PRIORITY_HIGH)
                .setTicker(resources.getString(R.string.notification_new_message))
                .setContentIntent(pendingIntent);

        // Only messages from support set default sound, vibration and lights here; other sender
        // types post without them.
        if (supportMessageSenderType == SupportMessageSenderType.SUPPORT) {
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        }

        // A null text adds nothing, so only the stored history is shown again. A new entry keeps
        // the sender type and timestamp from the NotificationObject.
        if (textFromNotification != null) {
            messages.add(new SupportMessage(supportMessageSenderType, textFromNotification, date));
        }

        // The display name stands for the user, and messages added with a null sender appear as
        // coming from that user.
        Notification.MessagingStyle messagingStyle = new Notification.MessagingStyle(resources.getString(R.string.notification_user_display_name));

        int size = messages.size();

        for (int i = 0; i < size; i++) {
            SupportMessage message = messages.get(i);

            String name;
            // Support messages get the operator name; every other sender type is treated as the
            // user.
            if (message.getMessageType() == SupportMessageSenderType.SUPPORT) {
                name = resources.getString(R.string.notification_operator_name);
            } else {
                name = null;
            }

            messagingStyle.addMessage(message.getText(), message.getDate().getTime(), name);
        }

        messagingStyle.setConversationTitle(resources.getString(R.string.notification_conversation_title));

        notificationBuilder.setStyle(messagingStyle);

        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Pre-N variant with no inline reply, so the action only opens the same content intent; like
     * sendNotificationN it posts under ID 0.
     */
    private void sendNotificationSupport(NotificationManager notificationManager, Context context, Resources resources,
                                         String textFromNotification, String replyLabel, PendingIntent pendingIntent,
                                         List<SupportMessage> messages) {
        NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.drawable.notification_send, replyLabel, pendingIntent).build();

        // This compat constructor takes no channel ID; the path runs only below API 24, where
        // channels do not exist.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(resources.getString(R.string.notification_conversation_title))
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round))
                .setContentText(textFromNotification)
                .setAutoCancel(true)
                .addAction(action)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker(resources.getString(R.string.notification_new_message))
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);

        // With no history the single text is shown expanded. In both branches the text is stored
        // as a support message stamped with the current time, not the NotificationObject
        // timestamp.
        if (messages.isEmpty()) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(textFromNotification));
            messages.add(new SupportMessage(SupportMessageSenderType.SUPPORT, textFromNotification, new Date()));
        } else {
            messages.add(new SupportMessage(SupportMessageSenderType.SUPPORT, textFromNotification, new Date()));

            // The inbox shows at most the last four messages. With 6 messages startCursor is 2,
            // indices 2 to 5 are shown and the summary reports 2 more. With 3 messages all are
            // shown and overloadSize is -1, so there is no summary.
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

            int size = messages.size();
            int max = 4;

            int offsetSize;

            if (size < max) {
                offsetSize = size;
            } else {
                offsetSize = max;
            }

            int startCursor = size - offsetSize;

            for (int i = startCursor; i < size; ++i) {
                if (i < 0) break;
                inboxStyle.addLine(messages.get(i).getText());
            }

            int overloadSize = size - max;

            // The summary appears only when the list exceeds four entries, and the format string
            // receives the number of hidden messages.
            if (offsetSize == max && overloadSize > 0) {
                inboxStyle.setSummaryText(
                        String.format(Locale.getDefault(), resources.getString(R.string.notification_more_format), overloadSize));
            }

            notificationBuilder.setStyle(inboxStyle);
        }

        notificationManager.notify(0, notificationBuilder.build());
    }

}
