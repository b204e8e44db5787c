/*
 * Drives the delegate screen, reached from the drawer's settings page, through its success path
 * and its refusals. The shared UserFlow rule signs a user in, and openDelegate walks from the
 * drawer through settings to the delegate entry before handing the screen to each test. type fills
 * each field by focusing it, setting its text and letting the main looper run, so the screen
 * reacts before the next click. dialogText reads the latest dialog and returns null when none is
 * showing, and SMS codes come from SignedIn for the signed-in phone.
 */
package com.obrilix.obrilix.rest.ui.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.ui.delegate.view.DelegateActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Delegation (handing the car over to another phone) from the drawer's settings: the owner's
 * phone and the new user's phone, the PIN check, device/change_user without a code (the server
 * "sends" an SMS to the owner), then with the code; the screen closes with result 0.
 */
@RunWith(RobolectricTestRunner.class)
public class DelegateTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    /**
     * The rule's phone is the owner's phone typed into the master field, and the same instance
     * opens the drawer and follows activity starts.
     */
    @Rule
    public final UserFlow mFlow = new UserFlow();

    @Test
    public void handsTheCarOverAfterPinAndSmsCode() throws Exception {
        DelegateActivity delegate = openDelegate();
        String newPhone = SignedIn.newPhone();

        type(delegate, R.id.delegate_master_phone_edit_text, mFlow.phone);
        type(delegate, R.id.delegate_new_phone_edit_text, newPhone);
        delegate.findViewById(R.id.delegate_button).performClick();
        UserFlow.enterPin(delegate);
        UserFlow.waitFor("SMS code field", () -> UserFlow.shown(delegate, R.id.delegate_enter_sms));
        assertEquals(delegate.getString(R.string.delegate_confirm),
                ((TextView) delegate.findViewById(R.id.delegate_button)).getText().toString());

        // A wrong code: the server's reason is shown and the screen stays.
        type(delegate, R.id.delegate_enter_sms_edit_text, "0000".equals(code()) ? "1111" : "0000");
        // The typed code always differs from the real one: if the real code is 0000 the test types
        // 1111, otherwise it types 0000.
        delegate.findViewById(R.id.delegate_button).performClick();
        UserFlow.waitFor("refusal", () -> dialogText() != null && dialogText().contains("Wrong SMS code"));
        // Dismissed so the screen is back on its SMS field before the right code is typed.
        ShadowDialog.getLatestDialog().dismiss();

        type(delegate, R.id.delegate_enter_sms_edit_text, code());
        // A fifth digit typed after the code is cut off, and the cursor stays after the code.
        EditText sms = delegate.findViewById(R.id.delegate_enter_sms_edit_text);
        sms.append("9");
        // Lets the field react to the appended digit before its text and cursor are read; with a
        // four-digit code, the text must stay the code and the selection end must stay at 4.
        UserFlow.idle();
        assertEquals(code(), sms.getText().toString());
        assertEquals(4, sms.getSelectionEnd());
        delegate.findViewById(R.id.delegate_button).performClick();
        // The screen finishes only after the correct code is sent, and the result code is then
        // checked to be 0.
        UserFlow.waitFor("screen closed", delegate::isFinishing);
        assertEquals(0, shadowOf(delegate).getResultCode());
    }

    @Test
    public void refusesWrongPhonesWithTheAppsDialog() throws Exception {
        DelegateActivity delegate = openDelegate();

        // Not the signed-in owner's phone.
        type(delegate, R.id.delegate_master_phone_edit_text, SignedIn.newPhone());
        type(delegate, R.id.delegate_new_phone_edit_text, SignedIn.newPhone());
        delegate.findViewById(R.id.delegate_button).performClick();
        UserFlow.waitFor("dialog", () -> delegate.getString(R.string.delegate_incorrect_master_phone)
                .equals(dialogText()));
        // Dismissed so the second check can only pass on a dialog shown for the second try.
        ShadowDialog.getLatestDialog().dismiss();

        // A new phone that is too short.
        type(delegate, R.id.delegate_master_phone_edit_text, mFlow.phone);
        // Three digits are too short for a new phone, so one idle is enough for the refusal, and
        // no PIN pad may appear.
        type(delegate, R.id.delegate_new_phone_edit_text, "912");
        delegate.findViewById(R.id.delegate_button).performClick();
        UserFlow.idle();
        assertEquals(delegate.getString(R.string.delegate_incorrect_new_phone), dialogText());
        assertTrue("no PIN check", delegate.findViewById(R.id.pin_button_1) == null);
    }

    /**
     * Waits for the settings page and an enabled delegate entry before clicking, then follows the
     * started activity and waits for its button, so each test begins on a ready screen.
     */
    private DelegateActivity openDelegate() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_menu_settings, 0);
        UserFlow.waitFor("settings", () -> UserFlow.shown(drawer, R.id.settings_delegate)
                && drawer.findViewById(R.id.settings_delegate).isEnabled());
        drawer.findViewById(R.id.settings_delegate).performClick();
        DelegateActivity delegate = mFlow.follow(drawer, DelegateActivity.class);
        UserFlow.waitFor("delegate screen", () -> UserFlow.shown(delegate, R.id.delegate_button));
        // The car with users is picked at the start.
        assertTrue(((TextView) delegate.findViewById(R.id.delegate_layout_pick_car_text_view)).getText().length() > 0);
        return delegate;
    }

    private String code() throws Exception {
        // The code is requested for the owner's phone with a leading 7 and returned as its decimal
        // string.
        return String.valueOf(SignedIn.smsCode(RuntimeEnvironment.getApplication(), "7" + mFlow.phone));
    }

    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        UserFlow.idle();
    }

    /**
     * Returns null when no dialog is showing or it has no standard message view, so callers
     * null-check before comparing text.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
