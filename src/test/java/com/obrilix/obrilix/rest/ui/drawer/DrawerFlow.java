package com.obrilix.obrilix.rest.ui.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDrawable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the drawer jobs: the app's start (SplashActivity to the drawer behind the PIN,
 * the PIN typed on its pad), waiting with the main looper's clock moving (frames are run only as
 * the clock moves, so the endless pulse of an armed ARM button cannot stall an idle), and lookups
 * of what the screen shows. Controllers are kept so that close() tears them down.
 */
final class DrawerFlow {

    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    DrawerFlow() {
        ShadowChoreographer.setPaused(true);
        // On a device FirebaseInitProvider does this before the app starts; Robolectric starts
        // no content provider.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
    }

    /** A new signed-in user: Splash, then the drawer it starts, the PIN entered, the main screen filled. */
    DrawerActivity openDrawer() throws Exception {
        return openDrawer(phone -> { });
    }

    interface UserSetUp {
        void prepare(String phone) throws Exception;
    }

    /** The same, with the new user (its phone) prepared on the server before the app starts. */
    DrawerActivity openDrawer(UserSetUp setUp) throws Exception {
        setUp.prepare(SignedIn.newUser(RuntimeEnvironment.getApplication()));
        ActivityController<SplashActivity> splash = start(SplashActivity.class, null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("splash started nothing", next);
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        DrawerActivity drawer = start(DrawerActivity.class, next).get();
        waitFor("PIN pad", () -> shown(drawer, R.id.pin_button_1));
        for (char c : SignedIn.PIN.toCharArray()) {
            int id = drawer.getResources().getIdentifier("pin_button_" + c, "id", drawer.getPackageName());
            drawer.findViewById(id).performClick();
            idle();
        }
        waitFor("main screen filled", () -> drawer.findViewById(R.id.pin_button_1) == null
                && textShown(drawer.findViewById(R.id.main_scroll_view_layout), "12000 km"));
        return drawer;
    }

    <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(type).setup()
                : Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        idle();
        return controller;
    }

    void close() {
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            try {
                mControllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        mControllers.clear();
        ShadowChoreographer.setPaused(false);
    }

    /** Runs the main looper 50 ms on (delayed posts and frames due in that time). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles until the condition holds (RxJava threads and the server answer meanwhile). */
    static void waitFor(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a TextView under the view shows exactly this text. */
    static boolean textShown(View view, String text) {
        if (view == null) return false;
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (textShown(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The ImageView under the view whose picture was made from this drawable resource. */
    static ImageView imageOf(View view, int drawableRes) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null
                    && ((ShadowDrawable) Shadow.extract(drawable)).getCreatedFromResId() == drawableRes) {
                return (ImageView) view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = imageOf(group.getChildAt(i), drawableRes);
                if (found != null) return found;
            }
        }
        return null;
    }
}
