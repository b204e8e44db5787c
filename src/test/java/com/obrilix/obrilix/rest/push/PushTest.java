/*
 * Drives the app's push handling on Robolectric against the server at base_url. Each test signs up
 * a fresh user, builds a RemoteMessage from a bundle and hands it straight to
 * MyFirebaseMessagingService. It then checks the notifications recorded by the shadowed
 * NotificationManager, the badge and alarm flags in Preferences, and what the server ends up
 * holding. Screens opened afterwards go through the shared UserFlow field. Effects that land later
 * are awaited with waitFor conditions rather than asserted at once. After each test, the flow and
 * the static push token are reset so nothing carries into the next test.
 */
package com.obrilix.obrilix.rest.push;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.push.firebase.MyFirebaseInstanceIDService;
import com.obrilix.obrilix.rest.push.firebase.MyFirebaseMessagingService;
import com.obrilix.obrilix.rest.push.notification.MessageNotificationIntentService;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.ChatGetAllSpecification;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmDialogFragment;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;


/**
 * Job 21: pushes handed to MyFirebaseMessagingService as the messaging service delivers them
 * (the app in the background), and a new push token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseInstanceId.class, instrumentedPackages = "com.google.firebase.iid")
public class PushTest {
    static {
        // Runs once when the class loads, so the key store is in place before any Preferences in
        // these tests reads or writes the encrypted phone and session.
        AndroidKeyStoreStandIn.install();
    }

    /**
     * JUnit builds a new instance for each test method, so each test gets its own flow, which
     * tearDown closes.
     */
    private final UserFlow mFlow = new UserFlow();

    @After
    public void tearDown() {
        // The token is static and outlives the test, so it is put back to null, the state in which
        // getToken reports that no token has been issued.
        ShadowFirebaseInstanceId.token = null;
        mFlow.close();
    }

    /** A data push as the messaging service hands it over (data keys beside google.* keys). */
    static RemoteMessage push(String messageId, String... keyValues) {
        // The message id sits beside the data keys in the same bundle, as the messaging service
        // hands a data push over.
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", messageId);
        // Reads keyValues two at a time as key, value. For example, push("m-2", "type",
        // "new_support_message", "text", "How can we help?") puts two data keys into the bundle.
        // An odd count reads past the end and throws.
        for (int i = 0; i < keyValues.length; i += 2) bundle.putString(keyValues[i], keyValues[i + 1]);
        return new RemoteMessage(bundle);
    }

    static void deliver(RemoteMessage message) {
        // A new service is built and created for each delivery, and onMessageReceived is called
        // directly instead of through the system.
        MyFirebaseMessagingService service =
                Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message);
        // Idles so that work the receiver posted has run before the caller asserts.
        UserFlow.idle();
    }

    @Test
    public void alarmPushInBackgroundIsNotifiedStoredAndListedByTheAlarmDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Preferences preferences = new Preferences(context);

        // Robolectric gives each test a fresh application and shared preferences, so the badge
        // count of 1 checked below comes from this single push.
        SignedIn.newUser(context);
        deliver(push("m-1", "type", "alarm", "text", "Door opened", "br", "Lada", "ml", "Vesta",
                "sn", "A123BC77", "tm", "1500000000"));

        // The receiver posts the alarm (and the group summary) and stores the event.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Two posted notifications are expected: the alarm and its group summary. The alarm text
        // is read from index 1, so the check depends on the alarm being the second entry recorded.
        assertEquals(2, posted.size());
        assertEquals("Door opened", posted.get(1).extras.getString(Notification.EXTRA_TEXT));
        // The alarm is stored after the notification is posted, so this polls. The message test
        // below, by contrast, asserts its badge straight after deliver.
        waitFor("alarm stored", () -> preferences.getBadgeCount() == 1);
        assertTrue(preferences.isShouldShowAlarm());

        // The user opens the app: the drawer shows the alarm dialog with the stored alarm.
        SplashActivity splash = mFlow.start(SplashActivity.class, null).get();
        // isShouldShowAlarm, set by the push, is what should make the drawer open the dialog
        // tagged ALARM_DIALOG.
        DrawerActivity drawer = mFlow.follow(splash, DrawerActivity.class);
        // alarmRows gives -1 until both the dialog and its adapter exist, so this single wait
        // covers the dialog appearing as well as the list filling.
        waitFor("alarm listed", () -> alarmRows(drawer) == 1);
        AlarmDialogFragment dialog = (AlarmDialogFragment)
                drawer.getSupportFragmentManager().findFragmentByTag("ALARM_DIALOG");
        RecyclerView list = dialog.getDialog().findViewById(R.id.alarm_recycler);
        // Creates and binds row 0 straight from the adapter with view type 0, so the check does
        // not depend on the list having been laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Door opened", text(row, R.id.alarm_item_text));
        assertEquals("Lada", text(row, R.id.alarm_item_brand));
        assertEquals("Vesta", text(row, R.id.alarm_item_model));
        assertEquals("A123BC77", text(row, R.id.alarm_item_gosnomer));
    }

    @Test
    public void messagePushIsNotifiedAndTheReplyFromTheNotificationIsSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Preferences preferences = new Preferences(context);
        SignedIn.newUser(context);

        deliver(push("m-2", "type", "new_support_message", "text", "How can we help?"));

        // For this push type the badge is already counted when deliver returns, so no wait is
        // needed.
        assertEquals(1, preferences.getBadgeCount());
        Notification notification = shadowOf(manager).getNotification(NotificationCenter.SUPPORT_MESSAGE_ID);
        Bundle[] messages = (Bundle[]) notification.extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        // The newest message is the last bundle in EXTRA_MESSAGES.
        assertEquals("How can we help?", messages[messages.length - 1].getCharSequence("text").toString());

        // The user types a reply into the notification: the reply action starts the intent service.
        Notification.Action reply = notification.actions[0];
        // The result key comes from the action's own RemoteInput, so the typed text lands under
        // the key the intent service will look for.
        android.app.RemoteInput[] inputs = reply.getRemoteInputs();
        Bundle typed = new Bundle();
        typed.putCharSequence(inputs[0].getResultKey(), "My car does not start");
        Intent fillIn = new Intent();
        // Packs the typed bundle into fillIn. send then merges fillIn into the intent held by the
        // action's PendingIntent.
        android.app.RemoteInput.addResultsToIntent(inputs, fillIn, typed);
        reply.actionIntent.send(context, 0, fillIn);
        // Robolectric only records the started service. The test takes that intent and runs
        // handleIntent itself on the test thread.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MessageNotificationIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(MessageNotificationIntentService.class, started).create().handleIntent();

        assertNull("the notification is closed", shadowOf(manager).getNotification(NotificationCenter.SUPPORT_MESSAGE_ID));
        // A second repository over the same Preferences uses the stored session to read the
        // conversation back from the server.
        RestRepository repository = SignedIn.repository(context, preferences);
        waitFor("reply on the server", () -> chat(repository).contains("My car does not start"));

        // A reply intent without typed text shows the error in the conversation instead.
        Robolectric.buildIntentService(MessageNotificationIntentService.class,
                new Intent(context, MessageNotificationIntentService.class)).create().handleIntent();
        // The service posts the conversation again under the same id, with the error string as its
        // newest entry.
        messages = (Bundle[]) shadowOf(manager).getNotification(NotificationCenter.SUPPORT_MESSAGE_ID)
                .extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        assertEquals(context.getString(R.string.notification_system_error),
                messages[messages.length - 1].getCharSequence("text").toString());
    }

    @Test
    public void newTokenIsStoredAndSentAfterThePin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String phone = SignedIn.newUser(context);

        // The messaging service issues a token and tells the app.
        ShadowFirebaseInstanceId.token = "token-" + phone;
        // The shadow's token is set first, so anything that asks FirebaseInstanceId for the token
        // gets the same value that onNewToken received.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get()
                .onNewToken(ShadowFirebaseInstanceId.token);
        assertEquals(ShadowFirebaseInstanceId.token, new Preferences(context).getFmsToken());

        // The next start sends it with user/edit/token once the PIN is entered.
        SplashActivity splash = mFlow.start(SplashActivity.class, null).get();
        UserFlow.enterPin(mFlow.follow(splash, DrawerActivity.class));
        // Matches a substring of the server's JSON, so it depends on the server's exact spacing
        // around the colons and commas.
        waitFor("token on the server", () -> ServerRecord.of(context, phone).contains(
                "\"fms_id\": \"token-" + phone + "\", \"os\": \"ANDROID\""));
    }

    @SuppressWarnings("unchecked")
    private static String chat(RestRepository repository) {
        // The cast below holds only when the query succeeded, because only then does second carry
        // the message list.
        Pair<Boolean, Object> all = repository.query(new ChatGetAllSpecification()).blockingFirst();
        StringBuilder texts = new StringBuilder();
        // Joins every text with a newline, so callers can test containment against the whole
        // conversation.
        for (SupportMessage message : (List<SupportMessage>) all.second) texts.append(message.getText()).append('\n');
        return texts.toString();
    }

    private static int alarmRows(DrawerActivity drawer) {
        AlarmDialogFragment dialog = (AlarmDialogFragment)
                drawer.getSupportFragmentManager().findFragmentByTag("ALARM_DIALOG");
        // -1 means the dialog is not ready yet, which keeps it apart from a real empty list, where
        // the count is 0.
        if (dialog == null || dialog.getDialog() == null) return -1;
        RecyclerView list = dialog.getDialog().findViewById(R.id.alarm_recycler);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
