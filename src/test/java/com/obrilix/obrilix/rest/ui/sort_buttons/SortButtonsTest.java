/*
 * Tests button sorting with real touch events. drag sends a down, five moves and an up along the
 * straight line between two views' centres, idling after each event. pageButton finds the n-th
 * button of a pager page in either the drawer's main pager or the sorting pager, and image names
 * the drawable a button shows by the resource it was created from; every check identifies buttons
 * this way. The first test moves the tracking button to place 4 and checks the sorting page and
 * the main screen; the second shows that place 0 is refused with a dialog.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.SortButtonsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Button sorting from the drawer's settings: a command button is dragged with the finger from the
 * list of all buttons onto a place of the first page; the new order goes to the server
 * (user/edit/one_button) and the main screen shows it when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class SortButtonsTest {

    static {
        // Runs once at class load, before any activity that reads the key store is built.
        AndroidKeyStoreStandIn.install();
    }

    @Rule
    public final UserFlow mFlow = new UserFlow();

    @Test
    public void draggedButtonIsSavedAndShownOnTheMainScreen() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        // Place 4 (page_button_5) shows the heater before the drag; the wait also means the main
        // pager has built its first page.
        UserFlow.waitFor("main screen", () -> "up_button_heater".equals(image(pageButton(drawer, 0, 4))));
        SortButtonsActivity sort = openSortButtons(drawer);

        // The tracking button onto the fifth place of the first page (the heater's).
        drag(sort, sortButton(sort, "up_button_tracking"), pageButton(sort, 0, 4));
        // The sorting page redraws with the new order only after the drop is handled, hence a wait
        // rather than an assertion.
        UserFlow.waitFor("new order on the sorting page",
                () -> "up_button_tracking".equals(image(pageButton(sort, 0, 4))));

        sort.onBackPressed();
        UserFlow.waitFor("sorting screen closed", sort::isFinishing);
        // After the sorting screen finishes, returnTo resumes the drawer; choosing the main menu
        // item then shows the main screen again so it can show the saved order.
        mFlow.returnTo(drawer);
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_menu_main, 0);
        UserFlow.waitFor("new order on the main screen",
                () -> "up_button_tracking".equals(image(pageButton(drawer, 0, 4))));
    }

    @Test
    public void firstPlaceOfTheFirstPageStaysWithTheAppsDialog() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        SortButtonsActivity sort = openSortButtons(drawer);

        // Place 0 of page 0 is the target that must be refused.
        drag(sort, sortButton(sort, "up_button_tracking"), pageButton(sort, 0, 0));
        UserFlow.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(sort.getString(R.string.sort_labels_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The refused drop leaves the disarm button at place 0.
        assertEquals("up_button_disarm", image(pageButton(sort, 0, 0)));
    }

    private SortButtonsActivity openSortButtons(DrawerActivity drawer) {
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_menu_settings, 0);
        // The settings entry is clicked only once it is both shown and enabled.
        UserFlow.waitFor("settings", () -> UserFlow.shown(drawer, R.id.settings_sort_labels)
                && drawer.findViewById(R.id.settings_sort_labels).isEnabled());
        drawer.findViewById(R.id.settings_sort_labels).performClick();
        SortButtonsActivity sort = mFlow.follow(drawer, SortButtonsActivity.class);
        // Waits for the list to hold the tracking button and for place 4 to have a height, because
        // centre uses measured sizes; with height 0 the drag would aim at the view's top edge.
        UserFlow.waitFor("sort buttons", () -> sortButton(sort, "up_button_tracking") != null
                && pageButton(sort, 0, 4).getHeight() > 0);
        return sort;
    }

    /** A finger on the view's centre, moved to the target's centre and lifted. */
    private static void drag(Activity activity, View from, View to) {
        int[] a = centre(from);
        int[] b = centre(to);
        // Every event of one gesture carries the same down time, taken from the first event.
        long down = SystemClock.uptimeMillis();
        touch(activity, down, MotionEvent.ACTION_DOWN, a[0], a[1]);
        for (int i = 1; i <= 5; i++) {
            // Integer steps of a fifth of the way: from (100, 500) to (300, 200) the moves land at
            // (140, 440), (180, 380), (220, 320), (260, 260) and (300, 200).
            touch(activity, down, MotionEvent.ACTION_MOVE,
                    a[0] + (b[0] - a[0]) * i / 5, a[1] + (b[1] - a[1]) * i / 5);
        }
        touch(activity, down, MotionEvent.ACTION_UP, b[0], b[1]);
    }

    private static void touch(Activity activity, long downTime, int action, int x, int y) {
        // Meta state 0 means no modifier keys; the event is recycled after dispatch to return it
        // to the pool.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
        UserFlow.idle();
    }

    private static int[] centre(View view) {
        int[] location = new int[2];
        // Window coordinates are used because the events are dispatched to the activity's window.
        view.getLocationInWindow(location);
        return new int[]{location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2};
    }

    /** The n-th button (0-based) of a page of the pager shown in the activity. */
    private static ImageView pageButton(Activity activity, int page, int n) {
        // The drawer holds the main screen's pager; any other activity is taken to be the sorting
        // screen.
        ViewGroup pager = activity.findViewById(activity instanceof DrawerActivity
                ? R.id.main_view_pager : R.id.sort_buttons_view_pager);
        // Returns null until the pager and the requested page exist, and image(null) is null, so
        // the waits above keep polling instead of failing.
        if (pager == null || pager.getChildCount() <= page) return null;
        // n is 0-based and the ids are 1-based: n = 4 gives page_button_5.
        int id = activity.getResources().getIdentifier("page_button_" + (n + 1), "id", activity.getPackageName());
        return pager.getChildAt(page).findViewById(id);
    }

    /**
     * Linear search of the list by drawable name; null when no button shows that image.
     */
    private static ImageView sortButton(Activity activity, String image) {
        ViewGroup list = activity.findViewById(R.id.sort_buttons_layout_buttons);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (image.equals(image((ImageView) list.getChildAt(i)))) return (ImageView) list.getChildAt(i);
        }
        return null;
    }

    /** The name of the drawable resource the button shows. */
    private static String image(ImageView view) {
        if (view == null || view.getDrawable() == null) return null;
        int res = shadowOf(view.getDrawable()).getCreatedFromResId();
        // A drawable not created from a resource reports 0 or -1, which are treated as no image.
        return res == 0 || res == -1 ? null : view.getResources().getResourceEntryName(res);
    }
}
