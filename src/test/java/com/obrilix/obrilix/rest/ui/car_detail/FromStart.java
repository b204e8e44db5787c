package com.obrilix.obrilix.rest.ui.car_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the car and history screens: a new signed-in user starts the app at
 * SplashActivity, follows it into the drawer and unlocks it with the PIN pad.
 */
public final class FromStart {

    private FromStart() {
    }

    /**
     * Runs the main looper until the condition holds (RxJava io threads answer meanwhile); the
     * looper's clock moves on with the wall clock, so delayed messages run too.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what + "; dialog: " + dialogMessage());
            Thread.sleep(50);
        }
    }

    /** A new signed-in user's drawer behind the PIN screen, unlocked with the PIN. */
    public static ActivityController<DrawerActivity> drawer() throws Exception {
        SignedIn.newUser(RuntimeEnvironment.getApplication());
        return open();
    }

    /** The signed-in user starts the app: splash, then the drawer it starts, unlocked with the PIN. */
    public static ActivityController<DrawerActivity> open() throws Exception {
        // FirebaseInitProvider of the manifest starts FirebaseApp on a device; the drawer asks it
        // for the push token after the PIN.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = next(splash.get());
        assertEquals(DrawerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DrawerActivity> drawer = Robolectric.buildActivity(DrawerActivity.class, intent).setup();
        DrawerActivity activity = drawer.get();
        waitFor("PIN pad", () -> activity.findViewById(R.id.pin_button_1) != null);
        for (char c : SignedIn.PIN.toCharArray()) {
            int id = activity.getResources().getIdentifier("pin_button_" + c, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor("PIN screen closed", () -> activity.findViewById(R.id.pin_button_1) == null);
        return drawer;
    }

    /** Drawer menu item 'my cars'; returns its list once it shows the given number of cars. */
    public static RecyclerView myCars(DrawerActivity drawer, int cars) throws InterruptedException {
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        waitFor("menu", () -> nav.getMenu().findItem(R.id.nav_menu_my_cars).isVisible());
        nav.getMenu().performIdentifierAction(R.id.nav_menu_my_cars, 0);
        return carList(drawer, cars);
    }

    /** The my cars list once it shows the given number of cars. */
    public static RecyclerView carList(DrawerActivity drawer, int cars) throws InterruptedException {
        waitFor(cars + " cars in my cars", () -> {
            RecyclerView list = drawer.findViewById(R.id.my_cars_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == cars
                    && list.getChildCount() == cars;
        });
        return drawer.findViewById(R.id.my_cars_recycler_view);
    }

    /** The message of the latest dialog that shows one, else null. */
    public static String dialogMessage() {
        Dialog dialog = messageDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The latest showing dialog with a message. */
    public static Dialog messageDialog() {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        dialogs.add(ShadowDialog.getLatestDialog());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            TextView message = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (message != null && message.getText().length() > 0) return dialog;
        }
        return null;
    }

    /**
     * Clicks the main screen's command button that shows the icon (swiping through the button
     * pages) and returns the activity it started.
     */
    public static Intent clickMainButton(DrawerActivity drawer, int icon) throws InterruptedException {
        ViewPager pager = drawer.findViewById(R.id.main_view_pager);
        waitFor("command buttons", () -> pager != null && pager.getAdapter() != null
                && pager.getAdapter().getCount() > 0 && find(pager, R.drawable.up_button_disarm) != null);
        View[] button = new View[1];
        waitFor("button with icon " + icon, () -> {
            for (int page = 0; button[0] == null && page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idle();
                button[0] = find(pager, icon);
            }
            return button[0] != null;
        });
        button[0].performClick();
        return next(drawer);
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

    /** The next activity the given one started (waiting for it). */
    public static Intent next(Activity activity) throws InterruptedException {
        Intent[] intent = new Intent[1];
        waitFor("next activity", () -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(intent[0]);
        return intent[0];
    }
}
