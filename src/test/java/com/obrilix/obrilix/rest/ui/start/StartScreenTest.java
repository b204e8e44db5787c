/*
 * Each test starts from the splash screen with nobody signed in and follows it to StartActivity,
 * then types into the phone field, clicks the agreement box and presses Next. The field formats
 * ten digits as +7(XXX)XXX-XX-XX; Next with such a number and the box ticked opens verification
 * with the server's user id, and anything else shows a dialog and starts nothing. dialogText reads
 * the message of the latest dialog only while it is showing. One more test opens the agreement
 * screen and returns.
 */
package com.obrilix.obrilix.rest.ui.start;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.idle;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.repositories.specifications.UserLoginSpecification;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.agreement.view.AgreementActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.verification.view.VerificationActivity;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 3: the start screen's sign-in (phone, agreement tick, Next) and the agreement screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    @Rule
    public final UserFlow mFlow = new UserFlow();
    private StartActivity mStart;

    @Before
    public void setUp() {
        SplashActivity splash = mFlow.start(SplashActivity.class, null).get();
        // With no user stored, the splash screen routes here, so every test begins on the start
        // screen.
        mStart = mFlow.follow(splash, StartActivity.class);
    }

    /** The text of the latest dialog, or null when none is showing. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed earlier dialog counts as none, so a stale message cannot satisfy an
        // assertion.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private void type(String digits) {
        ((EditText) mStart.findViewById(R.id.start_edit_text)).setText(digits);
    }

    private void next() {
        mStart.findViewById(R.id.start_next).performClick();
        // Idling lets the click's result, a dialog or a started activity, appear before the test
        // looks.
        idle();
    }

    @Test
    public void goodNumberWithTickReachesVerificationWithUserId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String phone = SignedIn.newPhone();
        type(phone);
        // For "9001234567" the expected text is "+7(900)123-45-67": digits 0-2, 3-5, 6-7 and 8-9.
        assertEquals("+7(" + phone.substring(0, 3) + ")" + phone.substring(3, 6) + "-"
                        + phone.substring(6, 8) + "-" + phone.substring(8),
                ((EditText) mStart.findViewById(R.id.start_edit_text)).getText().toString());
        mStart.findViewById(R.id.start_check_box).performClick();
        next();

        VerificationActivity verification = mFlow.follow(mStart, VerificationActivity.class);
        assertTrue(mStart.isFinishing());
        Preferences preferences = new Preferences(context);
        // The phone is stored as the bare ten digits, without the formatting.
        assertEquals(phone, preferences.getPhone());
        // The same phone logs in as the same server user.
        Pair<Boolean, Object> login = SignedIn.repository(context, preferences)
                .query(new UserLoginSpecification(phone)).blockingFirst();
        // login.second is the user id the server returns for this phone; the extra defaults to 0
        // if missing, which fails the comparison.
        assertEquals(login.second, verification.getIntent().getIntExtra(Constants.EXTRA_USER_ID, 0));
    }

    @Test
    public void shortNumberOrMissingTickIsRefusedWithDialog() {
        // Box ticked but field empty, so the refusal is about the phone.
        mStart.findViewById(R.id.start_check_box).performClick();
        next();
        assertEquals(mStart.getString(R.string.start_incorrect_phone), dialogText());

        // Nine digits are still refused as an incorrect phone.
        type("900123456");
        next();
        assertEquals(mStart.getString(R.string.start_incorrect_phone), dialogText());

        type("9001234567");
        // The box was ticked above, so this click unticks it, as the next assertion confirms.
        mStart.findViewById(R.id.start_check_box).performClick();
        assertFalse(((CheckBox) mStart.findViewById(R.id.start_check_box)).isChecked());
        next();
        assertEquals(mStart.getString(R.string.start_incorrect_agreement), dialogText());
        // None of the three refusals started another activity.
        assertNull(shadowOf(mStart).getNextStartedActivity());
    }

    @Test
    public void backTwiceLeavesTheScreenAlsoAfterARotation() {
        // recreate rebuilds the activity as a configuration change would; the two-press rule must
        // hold on the new instance.
        StartActivity rotated = (StartActivity) mFlow.controllerOf(mStart).recreate().get();
        rotated.onBackPressed();
        idle();
        // The first back press alone does not finish the screen.
        assertFalse(rotated.isFinishing());
        rotated.onBackPressed();
        idle();
        assertTrue(rotated.isFinishing());
    }

    @Test
    public void agreementShowsTermsAndBackReturnsToStartScreen() {
        // Ticking first lets the end of the test check that the tick survives the trip to the
        // agreement screen.
        mStart.findViewById(R.id.start_check_box).performClick();
        mStart.findViewById(R.id.start_agreement).performClick();
        AgreementActivity agreement = mFlow.follow(mStart, AgreementActivity.class);
        waitFor("terms page", () -> agreement.findViewById(R.id.web_view) != null);
        String url = shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL is in the failure message; only its ending is checked.
        assertTrue(url, url.endsWith("agreement.html"));

        agreement.onBackPressed();
        assertTrue(agreement.isFinishing());
        // The start screen stays under it with the tick as it was.
        assertFalse(mStart.isFinishing());
        assertTrue(((CheckBox) mStart.findViewById(R.id.start_check_box)).isChecked());
    }
}
