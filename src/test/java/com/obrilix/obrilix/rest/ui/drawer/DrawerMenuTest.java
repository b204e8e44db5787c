/*
 * Checks the signed-in drawer menu: each listed entry is visible, the demo exit is hidden, and
 * each screen entry swaps the fragment in fragment_container and sets the toolbar. choose performs
 * a menu action, waits until the container holds the expected fragment class and the toolbar shows
 * the expected title, then checks that the entry is marked checked. Manual is handled on its own,
 * since its check is the toolbar image rather than a title. The test then returns to the main
 * screen both by back and by the main entry, and unfolds the about panel.
 */
package com.obrilix.obrilix.rest.ui.drawer;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.shown;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.text;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitStepping;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.MyCarsFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view.PaymentFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7, the drawer menu of a signed-in user: main, my cars, settings, payment (the server's
 * settings put it in the menu), manual and support each put their screen in the drawer with its
 * title; back from one of them returns to the main screen; "about" unfolds the chosen car's kit
 * data. The exit entry is the demo's (see DemoModeTest): a signed-in user logs out in settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    @Rule
    public final UserFlow mFlow = UserFlow.withPausedFrames();

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        DrawerActivity drawer = mFlow.openMainScreen();
        Menu menu = ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu();
        // Payment (nav_menu_balance) is expected to be visible because the server's settings put
        // it in the menu; each failure message is the item's title.
        for (int id : new int[]{R.id.nav_menu_main, R.id.nav_menu_my_cars, R.id.nav_menu_settings,
                R.id.nav_menu_balance, R.id.nav_menu_manual, R.id.nav_menu_support}) {
            assertTrue(menu.findItem(id).getTitle().toString(), menu.findItem(id).isVisible());
        }
        assertFalse(shown(drawer, R.id.activity_navigational_layout_exit));

        choose(drawer, menu, R.id.nav_menu_my_cars, MyCarsFragment.class, R.string.nav_menu_my_cars);
        choose(drawer, menu, R.id.nav_menu_settings, SettingsFragment.class, R.string.nav_menu_settings);
        choose(drawer, menu, R.id.nav_menu_balance, PaymentFragment.class, R.string.nav_menu_balance);
        choose(drawer, menu, R.id.nav_menu_support, SupportFragment.class, R.string.support_toolbar);
        menu.performIdentifierAction(R.id.nav_menu_manual, 0);
        waitStepping("manual", () -> content(drawer) instanceof ManualFragment);
        assertTrue(shown(drawer, R.id.toolbar_image));

        // Back must restore the main fragment with the car's plate as title, matching A, three
        // digits and AA77, for example A123AA77.
        drawer.onBackPressed();
        waitStepping("main screen again", () -> content(drawer) instanceof MainFragment
                && text(drawer, R.id.toolbar_title).matches("A\\d{3}AA77"));
        choose(drawer, menu, R.id.nav_menu_my_cars, MyCarsFragment.class, R.string.nav_menu_my_cars);
        // Opening my cars again first makes this check exercise the main entry itself, not a main
        // screen left over from back.
        menu.performIdentifierAction(R.id.nav_menu_main, 0);
        waitStepping("main screen from the menu", () -> content(drawer) instanceof MainFragment
                && text(drawer, R.id.toolbar_title).matches("A\\d{3}AA77"));

        assertFalse(shown(drawer, R.id.navigational_about_detail));
        drawer.findViewById(R.id.navigational_about).performClick();
        waitStepping("about", () -> drawer.findViewById(R.id.navigational_about_detail).getVisibility() == android.view.View.VISIBLE);
        // The serial must end in DM followed by ten digits, for example ending DM0123456789, and
        // the kit name must end in Demo.
        assertTrue(text(drawer, R.id.navigational_about_text_view_serial).matches(".*DM\\d{10}"));
        assertTrue(text(drawer, R.id.navigational_about_text_view_name).endsWith("Demo"));
    }

    private static void choose(DrawerActivity drawer, Menu menu, int item, Class<? extends Fragment> screen, int title) {
        menu.performIdentifierAction(item, 0);
        // Both conditions are polled together, so a matching fragment that still shows an old
        // title does not count as done.
        waitStepping(screen.getSimpleName(), () -> screen.isInstance(content(drawer))
                && drawer.getString(title).equals(text(drawer, R.id.toolbar_title)));
        assertTrue(menu.findItem(item).isChecked());
    }

    private static Fragment content(DrawerActivity drawer) {
        // Returns null until a fragment is placed in the container, so the instanceof checks fail
        // instead of throwing.
        return drawer.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
