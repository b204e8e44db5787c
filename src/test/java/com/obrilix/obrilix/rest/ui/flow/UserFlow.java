package com.obrilix.obrilix.rest.ui.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the jobs that start from the drawer: a new signed-in user, SplashActivity,
 * the DrawerActivity it starts, the PIN typed on the PIN pad, then activities followed as the
 * app starts them; waiting on conditions with the main looper, and lookups of what the screen
 * shows. Controllers are kept so that close() tears them down (also as a JUnit @Rule).
 */
public final class UserFlow extends ExternalResource {

    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    /** How this flow runs the main looper after each step: idle(), or step() with frames paused. */
    private final Runnable mStep;
    private final boolean mFramesPaused;
    public String phone;

    public UserFlow() {
        this(false);
    }

    private UserFlow(boolean framesPaused) {
        mFramesPaused = framesPaused;
        mStep = framesPaused ? UserFlow::step : UserFlow::idle;
    }

    /**
     * A flow for screens that animate without end (the demo screen, the pulse of an armed ARM
     * button): the Choreographer is paused, so frames run only as the looper's clock is stepped,
     * and the flow steps it (step(), waitStepping()) instead of idling. close() unpauses it.
     */
    public static UserFlow withPausedFrames() {
        ShadowChoreographer.setPaused(true);
        startFirebase();
        return new UserFlow(true);
    }

    /** What the new user needs on the server before the app starts (its phone given). */
    public interface UserSetUp {
        void prepare(String phone) throws Exception;
    }

    /** A new signed-in user (openDrawer makes one when none was made before). */
    public String newUser() throws Exception {
        phone = SignedIn.newUser(RuntimeEnvironment.getApplication());
        return phone;
    }

    /** Splash -> drawer behind the PIN, PIN entered; returns the drawer. */
    public DrawerActivity openDrawer() throws Exception {
        return openDrawer((Intent) null);
    }

    /** The same, SplashActivity started with the given intent (e.g. a notification's). */
    public DrawerActivity openDrawer(Intent splashIntent) throws Exception {
        if (phone == null) newUser();
        startFirebase();
        ActivityController<SplashActivity> splash = start(SplashActivity.class, splashIntent);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("splash started nothing", next);
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        DrawerActivity drawer = start(DrawerActivity.class, next).get();
        enterPin(drawer, mStep);
        return drawer;
    }

    /** A new user's drawer, then the main screen filled: its command buttons and status tiles. */
    public DrawerActivity openMainScreen() throws Exception {
        return openMainScreen(userPhone -> { });
    }

    /** The same, with the new user (its phone) prepared on the server before the app starts. */
    public DrawerActivity openMainScreen(UserSetUp setUp) throws Exception {
        setUp.prepare(newUser());
        DrawerActivity drawer = openDrawer();
        waitFor("main screen filled", 20000, () -> imageOf(drawer.findViewById(R.id.main_view_pager),
                R.drawable.up_button_disarm) != null
                && textShown(drawer.findViewById(R.id.main_scroll_view_layout), "12000 km"), mStep);
        return drawer;
    }

    /**
     * FirebaseInitProvider of the manifest starts FirebaseApp on a device (Robolectric runs no
     * content providers); the drawer asks it for the push token after the PIN.
     */
    private static void startFirebase() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
    }

    /** Types the test user's PIN on the PIN pad the activity shows. */
    public static void enterPin(Activity activity) {
        enterPin(activity, UserFlow::idle);
    }

    private static void enterPin(Activity activity, Runnable step) {
        waitFor("PIN pad", 20000, () -> shown(activity, R.id.pin_button_1), step);
        for (char c : SignedIn.PIN.toCharArray()) {
            int id = activity.getResources().getIdentifier("pin_button_" + c, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            step.run();
        }
        waitFor("PIN screen closed", 20000, () -> activity.findViewById(R.id.pin_button_1) == null, step);
    }

    /** Starts the activity an intent names, as Android would, and keeps its controller. */
    public <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(type).setup()
                : Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        mStep.run();
        return controller;
    }

    /** Follows the next activity the given one started. */
    public <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = next(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The screen left behind goes to the background, as on a device.
        controllerOf(from).pause().stop();
        return start(type, next).get();
    }

    /** The next activity the given one started (waiting for it). */
    public static Intent next(Activity activity) {
        Intent[] intent = new Intent[1];
        waitFor("an activity started from " + activity,
                () -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Back to an activity that started another one (which has finished): it comes to the front. */
    public void returnTo(Activity activity) {
        controllerOf(activity).restart().resume();
        idle();
    }

    public ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> controller : mControllers) {
            if (controller.get() == activity) return controller;
        }
        throw new AssertionError("not started here: " + activity);
    }

    @Override
    protected void after() {
        close();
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
        if (mFramesPaused) ShadowChoreographer.setPaused(false);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper 50 ms on (delayed posts, and frames due in that time). */
    public static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds (RxJava io threads answer meanwhile). */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 20, condition);
    }

    public static void waitFor(String what, int seconds, BooleanSupplier condition) {
        waitFor(what, seconds * 1000L, condition, UserFlow::idle);
    }

    /** The same, the looper's clock stepped on meanwhile, so delayed posts (and paused frames) run. */
    public static void waitStepping(String what, BooleanSupplier condition) {
        waitFor(what, 20000, condition, UserFlow::step);
    }

    private static void waitFor(String what, long millis, BooleanSupplier condition, Runnable step) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            step.run();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what + "; dialog: " + dialogMessage());
    }

    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a TextView under the view shows exactly this text. */
    public static boolean textShown(View view, String text) {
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

    /** The shown ImageView under the view whose picture was made from this drawable resource. */
    public static ImageView imageOf(View view, int drawableRes) {
        if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawableRes) {
            return (ImageView) view;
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

    /** Swipes the main screen's button pages until the command button with that icon shows. */
    public static View button(DrawerActivity drawer, int icon) {
        ViewPager pager = drawer.findViewById(R.id.main_view_pager);
        View[] button = new View[1];
        int[] page = {0};
        waitFor("a button with icon " + drawer.getResources().getResourceEntryName(icon), () -> {
            pager.setCurrentItem(page[0]++ % pager.getAdapter().getCount(), false);
            idle();
            return (button[0] = imageOf(pager, icon)) != null;
        });
        return button[0];
    }

    /** Clicks the command button with that icon and returns the screen it started. */
    public static Intent clickButton(DrawerActivity drawer, int icon) {
        button(drawer, icon).performClick();
        return next(drawer);
    }

    /** The message of the latest showing dialog that has one, else null. */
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
}
