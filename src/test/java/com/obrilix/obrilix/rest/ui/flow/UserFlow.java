package com.obrilix.obrilix.rest.ui.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the jobs that start from the drawer: a new signed-in user, SplashActivity,
 * the DrawerActivity it starts, the PIN typed on the PIN pad, then activities followed as the
 * app starts them. Controllers are kept so that close() tears them down.
 */
public final class UserFlow {

    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    public String phone;

    /** A new signed-in user (openDrawer makes one when none was made before). */
    public String newUser() throws Exception {
        phone = SignedIn.newUser(RuntimeEnvironment.getApplication());
        return phone;
    }

    /** Splash -> drawer behind the PIN, PIN entered; returns the drawer. */
    public DrawerActivity openDrawer() throws Exception {
        return openDrawer(null);
    }

    /** The same, SplashActivity started with the given intent (e.g. a notification's). */
    public DrawerActivity openDrawer(Intent splashIntent) throws Exception {
        if (phone == null) newUser();
        // FirebaseInitProvider starts FirebaseApp on a device; the drawer asks it for the push
        // token after the PIN.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        ActivityController<SplashActivity> splash = start(SplashActivity.class, splashIntent);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("splash started nothing", next);
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        DrawerActivity drawer = start(DrawerActivity.class, next).get();
        enterPin(drawer);
        return drawer;
    }

    /** Types the test user's PIN on the PIN pad the activity shows. */
    public static void enterPin(Activity activity) {
        waitFor("PIN pad", () -> activity.findViewById(R.id.pin_button_1) != null
                && activity.findViewById(R.id.pin_button_1).isShown());
        for (char c : SignedIn.PIN.toCharArray()) {
            int id = activity.getResources().getIdentifier("pin_button_" + c, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            idle();
        }
        waitFor("PIN screen closed", () -> activity.findViewById(R.id.pin_button_1) == null);
    }

    /** Starts the activity an intent names, as Android would, and keeps its controller. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(type).setup()
                : Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        idle();
        return controller;
    }

    /** Follows the next activity the given one started. */
    public <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) sleep();
        }
        assertNotNull("nothing started from " + from, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The screen left behind goes to the background, as on a device.
        controllerOf(from).pause().stop();
        return start(type, next).get();
    }

    /** Back to an activity that started another one (which has finished): it comes to the front. */
    public void returnTo(Activity activity) {
        controllerOf(activity).restart().resume();
        idle();
    }

    private ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> controller : mControllers) {
            if (controller.get() == activity) return controller;
        }
        throw new AssertionError("not started here: " + activity);
    }

    public void close() {
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            try {
                mControllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        mControllers.clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (RxJava io threads answer meanwhile). */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) return;
            sleep();
        }
        fail("timed out waiting for " + what);
    }

    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
