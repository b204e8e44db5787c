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
import org.robolectric.android.controller.ActivityController;

/**
 * Job 15: drawer menu Settings, the autostart row opens AutostartActivity showing the car's
 * runtime from device/get/settings; moving the seek bar changes it, and on return the settings
 * screen sends it with device/edit/settings. The server's settings are then read back through the
 * app's REST layer.
 */
@RunWith(RobolectricTestRunner.class)
public class AutostartTest {
    static {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void runtimeIsSentToTheCar() throws Exception {
        DrawerActivity drawer = new UserFlow().openMainScreen();
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_menu_settings, 0);
        waitFor("settings", () -> drawer.findViewById(R.id.settings_autostart) != null);
        assertTrue(drawer.findViewById(R.id.settings_autostart).isEnabled());
        drawer.findViewById(R.id.settings_autostart).performClick();
        Intent[] started = new Intent[1];
        waitFor("autostart screen", () -> (started[0] = shadowOf(drawer).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals(AutostartActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<AutostartActivity> controller = Robolectric.buildActivity(AutostartActivity.class, intent).setup();
        AutostartActivity autostart = controller.get();
        TextView count = autostart.findViewById(R.id.autostart_text_view_count);
        assertEquals(autostart.getString(R.string.autostart_current, 10), count.getText().toString());
        ((SeekBar) autostart.findViewById(R.id.autostart_seek_bar)).setProgress(50); // half of 60 min
        assertEquals(autostart.getString(R.string.autostart_current, 30), count.getText().toString());
        autostart.onBackPressed();
        assertTrue(autostart.isFinishing());
        assertEquals(0, shadowOf(autostart).getResultCode()); // 0: changed, the settings screen sends it
        shadowOf(drawer).receiveResult(intent, shadowOf(autostart).getResultCode(), null);

        Context context = drawer.getApplicationContext();
        waitFor("runtime on the server", () -> {
            Pair<Boolean, Object> settings = SignedIn.repository(context, new Preferences(context))
                    .query(new DeviceGetSettingsSpecification()).blockingFirst();
            return settings.first && ((Configs) settings.second).getAutostartRuntime() == 30;
        });
    }
}
