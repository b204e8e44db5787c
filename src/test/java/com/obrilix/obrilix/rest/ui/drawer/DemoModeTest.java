/*
 * Walks demo mode from a cold start with no signed-in user, checking each step's intent before
 * starting the next screen. The splash must lead to the start screen, whose demo entry starts the
 * drawer; each activity is started through the shared rule from the previous one's intent. On the
 * drawer the test waits for a demo tile, then checks the toolbar and tiles. It sends one command
 * by long press and waits for its sent and completed states. Finally it checks the demo menu and
 * that the exit entry finishes the drawer while the start screen stays.
 */
package com.obrilix.obrilix.rest.ui.drawer;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.imageOf;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.shown;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.text;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.textShown;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitStepping;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.MyCarsFragment;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 24, demo mode: with nobody signed in the app starts on the start screen, whose demo entry
 * opens the drawer on the demo presenters (no PIN, no server): the demo car in the toolbar, the
 * demo status tiles, a command button that is "sent" and then "completed" by the demo presenter,
 * the demo drawer menu, and its exit entry back to the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    @Rule
    public final UserFlow mFlow = UserFlow.withPausedFrames();

    @Test
    public void demoEntryRunsTheDrawerWithoutServer() {
        // Started with no intent; getNextStartedActivity then returns the intent the splash
        // started.
        SplashActivity splash = mFlow.start(SplashActivity.class, null).get();
        Intent toStart = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), toStart.getComponent().getClassName());
        StartActivity start = mFlow.start(StartActivity.class, toStart).get();

        start.findViewById(R.id.start_demo).performClick();
        Intent toDrawer = shadowOf(start).getNextStartedActivity();
        assertNotNull(toDrawer);
        DrawerActivity drawer = mFlow.start(DrawerActivity.class, toDrawer).get();

        View tiles = drawer.findViewById(R.id.main_scroll_view_layout);
        // This tile text is awaited first because the screen is filled after the drawer is
        // created; the remaining checks only read what is already shown.
        waitStepping("demo main screen", () -> textShown(tiles, "14 v"));
        assertFalse(shown(drawer, R.id.pin_button_1));
        assertEquals("o000oo77", text(drawer, R.id.toolbar_title));
        assertEquals("Mercedes Benz", text(drawer, R.id.toolbar_subtitle));
        assertTrue(textShown(tiles, "22 °C"));

        // The engine button is found by its image inside the pager, and a long press is what sends
        // its command.
        View engine = imageOf(drawer.findViewById(R.id.main_view_pager), R.drawable.up_button_start_stop);
        engine.performLongClick();
        View results = drawer.findViewById(R.id.command_results_layout);
        waitStepping("demo command sent", () -> textShown(results, drawer.getString(R.string.command_result_sent)));
        waitStepping("demo command completed", () -> textShown(results, drawer.getString(R.string.command_result_completed))
                && textShown(results, drawer.getString(R.string.up_button_command_engine_on)));

        Menu menu = ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.nav_menu_my_cars).isVisible());
        // In demo mode my cars stays visible while support is hidden, unlike the signed-in menu
        // checked in DrawerMenuTest.
        assertFalse(menu.findItem(R.id.nav_menu_support).isVisible());
        menu.performIdentifierAction(R.id.nav_menu_my_cars, 0);
        waitStepping("demo my cars", () -> drawer.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof MyCarsFragment);

        assertEquals(View.VISIBLE, drawer.findViewById(R.id.activity_navigational_layout_exit).getVisibility());
        drawer.findViewById(R.id.activity_navigational_layout_exit).performClick();
        // Exit finishes only the drawer; the start screen underneath is not finishing, so the user
        // lands back on it.
        assertTrue(drawer.isFinishing());
        assertFalse(start.isFinishing());
    }
}
