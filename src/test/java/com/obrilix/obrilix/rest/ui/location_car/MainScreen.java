package com.obrilix.obrilix.rest.ui.location_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.FirebaseApp;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Test helper for the jobs opened from the main screen: a new signed-in user, the launcher
 * SplashActivity, the drawer it opens behind the PIN screen, the PIN typed on the pad, and a
 * click on the main screen's command button that shows a given icon.
 */
public final class MainScreen {

    private MainScreen() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (RxJava io threads answer meanwhile). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(what, 10, condition);
    }

    public static void waitFor(String what, int seconds, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    /** The message of the dialog on screen (the app's dialogs are AlertDialogs), or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Splash -> drawer -> PIN "1234" -> main screen with the car's command buttons. */
    public static ActivityController<DrawerActivity> open() throws Exception {
        SignedIn.newUser(RuntimeEnvironment.getApplication());
        // FirebaseInitProvider of the manifest starts FirebaseApp on a device (Robolectric runs no
        // content providers); the drawer asks it for the push token after the PIN.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class, next).setup();
        DrawerActivity drawer = controller.get();
        waitFor("PIN pad", () -> drawer.findViewById(R.id.pin_button_1) != null
                && drawer.findViewById(R.id.pin_button_1).isShown());
        for (char digit : SignedIn.PIN.toCharArray()) {
            drawer.findViewById(drawer.getResources().getIdentifier("pin_button_" + digit, "id",
                    drawer.getPackageName())).performClick();
            idle();
        }
        waitFor("command buttons", () -> findButton(drawer, R.drawable.up_button_disarm) != null);
        return controller;
    }

    /** Clicks the command button with that icon and returns the screen it started. */
    public static Intent clickButton(DrawerActivity drawer, int icon) throws Exception {
        button(drawer, icon).performClick();
        Intent[] started = new Intent[1];
        waitFor("the screen the button opens",
                () -> (started[0] = shadowOf(drawer).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Swipes the button pages until the button with that icon shows. */
    public static View button(DrawerActivity drawer, int icon) throws InterruptedException {
        ViewPager pager = drawer.findViewById(R.id.main_view_pager);
        View[] button = new View[1];
        int[] page = {0};
        waitFor("a button with icon " + drawer.getResources().getResourceEntryName(icon), () -> {
            pager.setCurrentItem(page[0]++ % pager.getAdapter().getCount(), false);
            idle();
            return (button[0] = findButton(drawer, icon)) != null;
        });
        return button[0];
    }

    private static View findButton(DrawerActivity drawer, int icon) {
        return find(drawer.findViewById(R.id.main_view_pager), icon);
    }

    private static View find(View view, int icon) {
        if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == icon) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), icon);
                if (found != null) return found;
            }
        }
        return null;
    }
}
