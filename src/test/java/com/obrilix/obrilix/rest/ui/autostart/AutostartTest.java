/*
 * Checks the autostart runtime from the drawer menu through to the server. It opens Settings,
 * reads the runtime shown by AutostartActivity, moves the seek bar and waits until
 * device/get/settings returns the new value. Each AutostartActivity is built separately with
 * Robolectric, so its result never reaches the drawer on its own. After every back press the test
 * passes the result to the drawer itself with receiveResult, and that is the point where the
 * settings screen acts on the result code.
 */
package com.obrilix.obrilix.rest.ui.autostart;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.idle;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceGetSettingsSpecification;
import com.obrilix.obrilix.rest.ui.autostart.view.AutostartActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 15: drawer menu Settings, the autostart row opens AutostartActivity showing the car's
 * runtime from device/get/settings; moving the seek bar changes it, and on return the settings
 * screen sends it with device/edit/settings. The server's settings are then read back through the
 * app's REST layer.
 */
@RunWith(RobolectricTestRunner.class)
public class AutostartTest {
    static {
        // Runs once when the class loads, before any Preferences in the test touches encrypted
        // values.
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void runtimeIsSentToTheCar() throws Exception {
        DrawerActivity drawer = new UserFlow().openMainScreen();
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_menu_settings, 0);
        // The settings screen appears after the menu action has been processed, so the test waits
        // for its row to exist.
        waitFor("settings", () -> drawer.findViewById(R.id.settings_autostart) != null);
        assertTrue(drawer.findViewById(R.id.settings_autostart).isEnabled());

        // Opened and left unchanged, the runtime stays as stored: the second opening shows it too.
        for (int i = 0; i < 2; i++) {
            AutostartActivity autostart = open(drawer);
            assertEquals(autostart.getString(R.string.autostart_current, 10), count(autostart));
            autostart.onBackPressed();
            // Hands back the result code from the unchanged back press, from which the settings
            // screen decides whether to send anything.
            shadowOf(drawer).receiveResult(autostart.getIntent(), shadowOf(autostart).getResultCode(), null);
        }

        AutostartActivity autostart = open(drawer);
        ((SeekBar) autostart.findViewById(R.id.autostart_seek_bar)).setProgress(50); // half of 60 min
        // The label changes as soon as the bar moves, without any request.
        assertEquals(autostart.getString(R.string.autostart_current, 30), count(autostart));
        autostart.onBackPressed();
        assertTrue(autostart.isFinishing());
        assertEquals(0, shadowOf(autostart).getResultCode()); // 0: changed, the settings screen sends it
        shadowOf(drawer).receiveResult(autostart.getIntent(), shadowOf(autostart).getResultCode(), null);

        Context context = drawer.getApplicationContext();
        // The edit reaches the server later. A new repository is built on every poll, so each
        // attempt makes a fresh device/get/settings request.
        waitFor("runtime on the server", () -> {
            Pair<Boolean, Object> settings = SignedIn.repository(context, new Preferences(context))
                    .query(new DeviceGetSettingsSpecification()).blockingFirst();
            return settings.first && ((Configs) settings.second).getAutostartRuntime() == 30;
        });
    }

    private static AutostartActivity open(DrawerActivity drawer) {
        drawer.findViewById(R.id.settings_autostart).performClick();
        // The click only records the start; UserFlow.next supplies the intent the drawer fired.
        Intent intent = UserFlow.next(drawer);
        assertEquals(AutostartActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start and resume, so its views and
        // listeners are live.
        return Robolectric.buildActivity(AutostartActivity.class, intent).setup().get();
    }

    private static String count(AutostartActivity autostart) {
        return ((TextView) autostart.findViewById(R.id.autostart_text_view_count)).getText().toString();
    }
}
