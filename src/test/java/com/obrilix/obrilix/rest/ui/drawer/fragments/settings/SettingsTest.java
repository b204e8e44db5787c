package com.obrilix.obrilix.rest.ui.drawer.fragments.settings;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.dialogMessage;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.idle;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.pin.view.PinActivity;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 14, settings against the replacement server: the SOS numbers (reached as the app sends the
 * user there: the SOS button with no number saved) and the PIN row, and the drawer's settings
 * page with the notification sound and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static {
        AndroidKeyStoreStandIn.install();
    }

    /**
     * SOS with no number: the app's dialog leads to SettingsActivity with the SOS tab open. A full
     * 10-digit number typed key by key is sent with user/edit/sos; clearing it deletes it. The PIN
     * row then opens with its change button.
     */
    @Test
    public void sosNumberIsSavedAndDeleted() throws Exception {
        DrawerActivity drawer = new UserFlow().openMainScreen();
        UserFlow.button(drawer, R.drawable.up_button_sos).performLongClick();
        waitFor("no SOS numbers dialog", () -> drawer.getString(R.string.error_empty_sos_numbers).equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        SettingsActivity activity = controller.get();
        idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_sos_layout).getVisibility());
        EditText field = activity.findViewById(R.id.settings_sos_layout_edit_text_1);
        assertTrue(field.isFocused());
        for (char digit : "9991234567".toCharArray()) {
            Editable text = field.getText();
            text.insert(field.getSelectionStart(), String.valueOf(digit));
            idle();
        }
        waitFor("saved", () -> activity.getString(R.string.settings_success).equals(dialogMessage()));
        assertEquals("+7(999)123-45-67", field.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_sos_result_1).getVisibility());

        while (field.getSelectionStart() > 0 && field.length() > 0) {
            field.getText().delete(field.getSelectionStart() - 1, field.getSelectionStart());
            idle();
        }
        waitFor("deleted", () -> activity.getString(R.string.settings_delete).equals(dialogMessage()));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.settings_sos_result_1).getVisibility());

        // The PIN row opens below itself (closing the SOS tab) with the PIN change button.
        activity.findViewById(R.id.settings_pin).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_pin_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.settings_sos_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_pin_button).getVisibility());
        controller.pause().stop().destroy(); // stops the PIN tab's animation timer
    }

    /**
     * Drawer menu Settings: Change PIN, left with back, leaves the settings usable (no PIN pad
     * over the drawer); the sound switch is kept in the preferences, and log out (after its
     * warning) sends user/edit/token, clears the stored session and phone, and goes to the start
     * screen.
     */
    @Test
    public void drawerSettingsSoundAndLogOut() throws Exception {
        UserFlow flow = new UserFlow();
        DrawerActivity drawer = flow.openMainScreen();
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_menu_settings, 0);
        waitFor("settings", () -> drawer.findViewById(R.id.settings_root) != null);
        Preferences preferences = new Preferences(drawer);

        drawer.findViewById(R.id.settings_pin).performClick();
        idle();
        drawer.findViewById(R.id.settings_pin_button).performClick();
        PinActivity pin = flow.follow(drawer, PinActivity.class);
        pin.onBackPressed();
        // As on a device, the drawer comes to the front before the PIN screen is destroyed.
        flow.returnTo(drawer);
        flow.controllerOf(pin).pause().stop().destroy();
        idle();
        assertNull(drawer.findViewById(R.id.pin_button_1));

        drawer.findViewById(R.id.settings_audio).performClick();
        idle();
        Switch sound = drawer.findViewById(R.id.settings_audio_switch);
        assertEquals(View.VISIBLE, sound.getVisibility());
        boolean before = preferences.getAudio();
        assertEquals(before, sound.isChecked());
        sound.performClick();
        assertEquals(!before, preferences.getAudio());

        drawer.findViewById(R.id.settings_log_out).performClick();
        waitFor("log out warning", () -> drawer.getString(R.string.settings_log_out_warning).equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        waitFor("start screen", () -> (next[0] = shadowOf(drawer).getNextStartedActivity()) != null
                && StartActivity.class.getName().equals(next[0].getComponent().getClassName()));
        waitFor("session and phone cleared", () -> !preferences.containsSessionId() && !preferences.containsPhone());
        assertTrue(drawer.isFinishing());
    }
}
