/*
 * Tests the support chat against a live test server. supportSays posts a message as support
 * through a _test endpoint for the flow's phone, serverChat reads the chat through the app's REST
 * layer, and the chat list is read by binding every adapter row into a fresh holder. dao lazily
 * opens the undelivered_messages Room database, so the test can seed it and see what the app
 * deleted. SendUndeliveredJobService is built by Robolectric and given JobParameters made by
 * reflection. tearDown destroys the built services, then closes the database and the flow.
 */
package com.obrilix.obrilix.rest.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessageSenderType;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.models.support_messages.room.SupportMessagesDatabase;
import com.obrilix.obrilix.rest.network.job_service.SendUndeliveredJobService;
import com.obrilix.obrilix.rest.repositories.specifications.ChatGetAllSpecification;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Constructor;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Support chat in the drawer (and in SupportActivity, which a launch from a message push opens):
 * chat/get/all lists what support wrote, the unread messages are
 * marked read (chat/set/readed), a typed message is sent (chat/send), blanks are not. A message
 * the server does not take stays in Room; SendUndeliveredJobService, started as the JobScheduler
 * starts it, sends what Room keeps and asks to run again while some stay.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    static {
        // Runs once at class load, before any activity or service touches the key store.
        AndroidKeyStoreStandIn.install();
    }

    /**
     * Used as a plain field, not a rule, so tearDown closes it itself after the services and the
     * database.
     */
    private final UserFlow mFlow = new UserFlow();
    /**
     * Every service built in a test is added here so tearDown can destroy it.
     */
    private final List<ServiceController<?>> mServices = new ArrayList<>();

    @After
    public void tearDown() {
        for (ServiceController<?> service : mServices) service.destroy();
        if (mDatabase != null) mDatabase.close();
        mFlow.close();
    }

    @Test
    public void listsMarksReadAndSends() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        // Posted before the screen opens, so the screen's first chat load already contains it.
        supportSays("Hello from support");
        openSupport(drawer);

        UserFlow.waitFor("support's message", () -> shownMessages(drawer).contains("Hello from support"));
        // Message 0 of the server's chat is the one support wrote; its read flag is set only after
        // the screen shows it.
        UserFlow.waitFor("marked read", () -> serverChat().get(0).isRead());

        EditText field = drawer.findViewById(R.id.support_edit_text);
        field.setText("My car does not start");
        drawer.findViewById(R.id.support_button_send).performClick();
        // Sent means the server's chat holds a USER message with exactly this text.
        UserFlow.waitFor("sent", () -> hasUserMessage(serverChat(), "My car does not start"));
        assertEquals("", field.getText().toString());
        // A row whose time shows "..." is not yet delivered, so the wait needs the text present
        // and no such row left.
        UserFlow.waitFor("shown as delivered", () -> shownMessages(drawer).contains("My car does not start")
                && !shownTimes(drawer).contains("..."));
        // A delivered message leaves nothing behind in Room.
        UserFlow.waitFor("nothing left in Room", () -> dao().getAllMessages().isEmpty());
    }

    @Test
    public void refusedMessageIsKeptAndTheJobSendsWhatRoomKeeps() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        openSupport(drawer);
        // Waits for the first chat load to end before the send is tried.
        UserFlow.waitFor("chat loaded", () -> !UserFlow.shown(drawer, R.id.support_progress_bar));

        // Blanks only: nothing is stored, sent or scheduled.
        ((EditText) drawer.findViewById(R.id.support_edit_text)).setText("   ");
        drawer.findViewById(R.id.support_button_send).performClick();
        UserFlow.idle();
        JobScheduler scheduler = (JobScheduler) drawer.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // No job with id 42 is pending after a blank send.
        assertNull(scheduler.getPendingJob(42));
        assertTrue(dao().getAllMessages().isEmpty());

        // Room still keeps messages from earlier failed sends: an empty text, which the server
        // refuses, and one written while offline.
        for (String text : new String[]{"", "Written while offline"}) {
            RoomSupportMessage kept = new RoomSupportMessage(text);
            // Each seeded row goes after the current highest position, so the two keep their
            // insertion order.
            kept.setPosition(dao().getMaxPosition() + 1);
            dao().insert(kept);
        }

        ServiceController<SendUndeliveredJobService> service =
                Robolectric.buildService(SendUndeliveredJobService.class).create();
        mServices.add(service);
        // onStartJob returning true means the work goes on in the background until the service
        // reports the job finished.
        assertTrue(service.get().onStartJob(parameters(42)));
        UserFlow.waitFor("sent by the job", () -> hasUserMessage(serverChat(), "Written while offline"));
        // A sent message is deleted from Room by its text.
        UserFlow.waitFor("deleted from Room", () -> dao().getSupportMessage("Written while offline").isEmpty());
        // The empty text is refused again and stays; the job finishes and asks to be run again.
        UserFlow.waitFor("job finished", () -> shadowOf(service.get()).getIsJobFinished());
        // Only the refused empty text stays in Room.
        assertEquals(1, dao().getAllMessages().size());
        // With a message still kept, the job asks to be rescheduled.
        assertTrue(shadowOf(service.get()).getIsRescheduleNeeded());
    }

    @Test
    public void launchFromAMessagePushOpensTheSupportScreen() throws Exception {
        // A new user is needed first because supportSays addresses the flow's phone.
        mFlow.newUser();
        supportSays("Your car is ready");
        Intent fromPush = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(Constants.EXTRA_FROM_PUSH, true);
        DrawerActivity drawer = mFlow.openDrawer(fromPush);

        // The push extra makes the drawer open SupportActivity, which this follows.
        SupportActivity support = mFlow.follow(drawer, SupportActivity.class);
        UserFlow.waitFor("support's message", () -> shown(support, R.id.message_text).contains("Your car is ready"));
    }

    private void openSupport(DrawerActivity drawer) {
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_menu_support, 0);
        UserFlow.waitFor("support screen", () -> UserFlow.shown(drawer, R.id.support_edit_text));
    }

    private void supportSays(String text) throws Exception {
        Request request = new Request.Builder()
                .url(RuntimeEnvironment.getApplication().getString(R.string.base_url)
                        + "_test/support_message?phone=7" + mFlow.phone + "&text=" + URLEncoder.encode(text, "UTF-8"))
                .build();
        // try-with-resources closes the response body after the status is checked.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    /** The chat as the server keeps it, read through the app's REST layer. */
    @SuppressWarnings("unchecked")
    private static List<SupportMessage> serverChat() {
        Context context = RuntimeEnvironment.getApplication();
        Pair<Boolean, Object> result = SignedIn.repository(context, new Preferences(context))
                .query(new ChatGetAllSpecification()).blockingFirst();
        // Fails with the server's answer in the message when the query reports failure; only on
        // success is second the message list.
        assertTrue("chat/get/all: " + result.second, result.first);
        return (List<SupportMessage>) result.second;
    }

    private static boolean hasUserMessage(List<SupportMessage> chat, String text) {
        for (SupportMessage message : chat) {
            // Only USER messages count, so support's own message with the same text would not
            // match.
            if (message.getMessageType() == SupportMessageSenderType.USER && text.equals(message.getText())) return true;
        }
        return false;
    }

    private static List<String> shownMessages(Activity drawer) {
        return shown(drawer, R.id.message_text);
    }

    private static List<String> shownTimes(Activity drawer) {
        return shown(drawer, R.id.message_time);
    }

    /** The texts of the given view in each message row of the chat list. */
    private static List<String> shown(Activity drawer, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = drawer.findViewById(R.id.support_scroll_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A fresh holder per item is created and bound, so every row is read whether or not it
            // is laid out on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView view = holder.itemView.findViewById(id);
            // A row type without the requested view is skipped, so the list can be shorter than
            // the item count.
            if (view != null) texts.add(view.getText().toString());
        }
        // An empty list when the adapter is not set yet, so waits keep polling.
        return texts;
    }

    private SupportMessagesDatabase mDatabase;

    /** The app's Room table of undelivered messages (the database file UtilsModule names). */
    private RoomSupportMessageDao dao() {
        if (mDatabase == null) {
            // The same file name lets the test see the app's undelivered rows; main-thread queries
            // are allowed because the tests query on the test thread.
            mDatabase = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SupportMessagesDatabase.class,
                    "undelivered_messages").allowMainThreadQueries().build();
        }
        // The database is opened once and reused until tearDown closes it.
        return mDatabase.getSupportMessageDao();
    }

    /**
     * The JobParameters the JobScheduler hands the service for a job (Robolectric has no shadow
     * making them): its hidden constructor with the job's id, the rest left empty.
     */
    private static JobParameters parameters(int jobId) throws Exception {
        // Falls back to the first declared constructor when none has more than three parameters
        // starting with an IBinder.
        Constructor<?> constructor = JobParameters.class.getDeclaredConstructors()[0];
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (c.getParameterTypes().length > 3 && c.getParameterTypes()[0] == android.os.IBinder.class) constructor = c;
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        for (int i = 0; i < types.length; i++) {
            // The first int parameter gets the job id; if there is none the id stays unset and the
            // check below fails.
            if (types[i] == int.class && !idSet) {
                args[i] = jobId;
                idSet = true;
            } else if (types[i] == int.class || types[i] == long.class) {
                // Other ints and longs get 0 and booleans false; object parameters stay null.
                args[i] = types[i] == int.class ? (Object) 0 : (Object) 0L;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            }
        }
        constructor.setAccessible(true);
        JobParameters parameters = (JobParameters) constructor.newInstance(args);
        assertNotNull(parameters);
        // Confirms the id landed in the parameter that getJobId reads.
        assertEquals(jobId, parameters.getJobId());
        return parameters;
    }
}
