package com.obrilix.obrilix.rest.app;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.messaging.RemoteMessage;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.push.ServerRecord;
import com.obrilix.obrilix.rest.push.ShadowFirebaseInstanceId;
import com.obrilix.obrilix.rest.push.firebase.MyFirebaseMessagingService;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmDialogFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 22: while the app is in front, UpdateStateThread asks the server for the car's state every
 * 5 s and AppLifecycleObserver takes the push broadcasts (an alarm goes straight to the alarm
 * dialog, with no notification); in the background polling stops, and coming back asks for the
 * PIN before polling again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseInstanceId.class, instrumentedPackages = "com.google.firebase.iid")
public class BackgroundTest {
    static {
        AndroidKeyStoreStandIn.install();
    }

    private final UserFlow mFlow = new UserFlow();

    @After
    public void tearDown() {
        mFlow.close();
        idleProcessLifecycle();
    }

    @Test
    public void stateIsPolledInFrontAndThePinIsAskedAfterComingBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Android starts the lifecycle-process provider before any activity.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        String phone = SignedIn.newUser(context);
        ActivityController<SplashActivity> splash = mFlow.start(SplashActivity.class, null);
        ActivityController<DrawerActivity> controller = mFlow.start(DrawerActivity.class,
                shadowOf(splash.get()).getNextStartedActivity());
        splash.pause().stop().destroy(); // it finished itself
        DrawerActivity drawer = controller.get();
        UserFlow.enterPin(drawer);
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());

        // In front: the state is polled.
        int afterPin = ServerRecord.stateRequests(context, phone);
        waitFor("a state poll", () -> ServerRecord.stateRequests(context, phone) > afterPin);

        // In front an alarm push is not notified: the running app shows it in the alarm dialog.
        Bundle data = new Bundle();
        data.putString("google.message_id", "m-front");
        for (String[] kv : new String[][]{{"type", "alarm"}, {"text", "Hood opened"}, {"br", "Lada"},
                {"ml", "Niva"}, {"sn", "B456CD77"}, {"tm", "1500000100"}}) data.putString(kv[0], kv[1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        waitFor("alarm dialog", () -> drawer.getSupportFragmentManager().findFragmentByTag("ALARM_DIALOG") != null);
        // (On a device the observer's result code also keeps AlarmNotificationReceiver from
        // notifying; Robolectric does not order the manifest receiver after it, so that part is
        // not checked here.)
        ((AlarmDialogFragment) drawer.getSupportFragmentManager().findFragmentByTag("ALARM_DIALOG")).dismiss();
        UserFlow.idle();

        // To the background: polling stops.
        controller.pause().stop();
        idleProcessLifecycle();
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        int inBackground = ServerRecord.stateRequests(context, phone);
        Thread.sleep(6000);
        assertEquals(inBackground, ServerRecord.stateRequests(context, phone));

        // Back in front: the PIN is asked first, then polling goes on.
        controller.start().resume();
        UserFlow.enterPin(drawer);
        waitFor("polling again", () -> ServerRecord.stateRequests(context, phone) > inBackground);
    }

    /** ProcessLifecycleOwner reports pause and stop 700 ms after the last activity's. */
    private static void idleProcessLifecycle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }
}
