/*
 * Drives the PIN screen in its three modes, typing by clicking the pad's digit buttons and idling
 * the main looper after each click. Creation must get the same code twice before it opens the
 * drawer and stores the code; a mismatch is refused and starts over. The check at start is reached
 * through the splash screen into the drawer. Update first checks the stored code. The static
 * helpers type, header and waitForRefusal are package-visible and are also used by
 * PinFingerprintTest.
 */
package com.obrilix.obrilix.rest.ui.pin;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.idle;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.shown;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.pin.view.PinActivity;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5: the PIN pad in its modes. Create (opened by verification), check at start (the drawer
 * covers itself with it when a PIN is stored) and update (opened from settings). The PIN is kept
 * encrypted through the key store (the host's stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    static {
        // Runs once when the class loads, so the replacement key store is in place before any test
        // creates an activity that encrypts or decrypts the PIN.
        AndroidKeyStoreStandIn.install();
    }

    private final Context mContext = RuntimeEnvironment.getApplication();
    @Rule
    public final UserFlow mFlow = new UserFlow();

    /**
     * The header is how the tests tell mode and step apart, e.g. pin_enter_new_code_create before
     * the first entry of a new code and pin_enter_new_code_again_create before the second.
     */
    static String header(Activity activity) {
        return ((TextView) activity.findViewById(R.id.pin_text_view_header)).getText().toString();
    }

    /** Types four digits; a wrong code shakes, shows the error and clears the dots afterwards. */
    static void type(Activity activity, String code) {
        for (char c : code.toCharArray()) {
            // Each character picks a button by resource name, so "1357" clicks pin_button_1,
            // pin_button_3, pin_button_5, pin_button_7; getIdentifier returns 0 for a name with no
            // id.
            int id = activity.getResources().getIdentifier("pin_button_" + c, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            // Idling after every click lets the pad handle one digit before the next arrives, so
            // the fourth digit's check has already run when type returns.
            idle();
        }
    }

    static void waitForRefusal(Activity activity) {
        // The error shows first and the dots are cleared only afterwards, so both waits are needed
        // before typing again from an empty pad.
        waitFor("wrong PIN shown", () -> shown(activity, R.id.pin_text_view_incorrect));
        ImageView last = activity.findViewById(R.id.pin_image_4);
        // Compares the resource the fourth dot's drawable was created from, which is the only way
        // the test can tell an entered dot from an empty one.
        waitFor("dots cleared", () -> shadowOf(last.getDrawable()).getCreatedFromResId()
                == R.drawable.pin_digit_not_entered);
    }

    @Test
    public void createTakesTheSameCodeTwiceAndKeepsItEncrypted() throws Exception {
        // A freshly signed-in phone with no PIN stored, which is what creation mode expects.
        SignedIn.signIn(mContext, SignedIn.repository(mContext, new Preferences(mContext)),
                new Preferences(mContext), SignedIn.newPhone());
        PinActivity pin = mFlow.start(PinActivity.class, PinActivity.newIntentCreate(mContext)).get();
        assertEquals(pin.getString(R.string.pin_enter_new_code_create), header(pin));
        // Creation offers no way out without a PIN.
        assertFalse(shown(pin, R.id.pin_cancel) || shown(pin, R.id.pin_forgotten));

        type(pin, "1234");
        assertEquals(pin.getString(R.string.pin_enter_new_code_again_create), header(pin));
        // 4321 differs from the 1234 just entered, so this second entry must be refused.
        type(pin, "4321");
        waitForRefusal(pin);
        // A mismatch starts over from the first entry.
        assertEquals(pin.getString(R.string.pin_enter_new_code_create), header(pin));

        type(pin, "5678");
        type(pin, "5678");
        mFlow.follow(pin, DrawerActivity.class);
        assertTrue(pin.isFinishing());
        Preferences preferences = new Preferences(mContext);
        // Storing happens asynchronously, so the test waits for the encoded value before reading
        // it.
        waitFor("PIN stored", () -> preferences.getEncodedPin() != null);
        assertEquals("5678", preferences.getPin());
        // getPin returns the decrypted code while getEncodedPin returns what is kept, so the two
        // must differ for 5678.
        assertNotEquals("5678", preferences.getEncodedPin());
        // No fingerprint sensor is set up here, so nothing turns the fingerprint flag on.
        assertFalse(preferences.isUsingFingerprint());
        // Back cannot leave PIN creation.
        PinActivity again = mFlow.start(PinActivity.class, PinActivity.newIntentCreate(mContext)).get();
        // onBackPressed on a creation-mode pad must leave it open.
        again.onBackPressed();
        assertFalse(again.isFinishing());
    }

    @Test
    public void checkAtStartRefusesWrongPinAndOpensOnRightOne() throws Exception {
        // newUser leaves SignedIn.PIN stored, which the splash screen needs to route to the drawer
        // and the pad compares against.
        SignedIn.newUser(mContext);
        // FirebaseInitProvider starts FirebaseApp on a device; the drawer asks it for the push token.
        if (FirebaseApp.getApps(mContext).isEmpty()) FirebaseApp.initializeApp(mContext);
        DrawerActivity drawer = mFlow.follow(mFlow.start(SplashActivity.class, null).get(), DrawerActivity.class);
        waitFor("PIN pad", () -> shown(drawer, R.id.pin_button_1));
        assertEquals(drawer.getString(R.string.pin_enter_code), header(drawer));

        // 0000 must differ from SignedIn.PIN for the refusal to happen.
        type(drawer, "0000");
        waitForRefusal(drawer);
        // After a refusal the pad is still shown over the drawer.
        assertTrue(shown(drawer, R.id.pin_button_1));

        UserFlow.enterPin(drawer);
        assertFalse(drawer.isFinishing());
    }

    @Test
    public void updateChecksCurrentPinThenTakesNewOneTwice() throws Exception {
        SignedIn.newUser(mContext);
        PinActivity pin = mFlow.start(PinActivity.class, PinActivity.newIntentUpdate(mContext)).get();
        // Update mode offers a cancel button, unlike creation.
        assertTrue(shown(pin, R.id.pin_cancel));
        assertEquals(pin.getString(R.string.pin_enter_code_change), header(pin));

        type(pin, "0000");
        waitForRefusal(pin);
        assertEquals(pin.getString(R.string.pin_enter_code_change), header(pin));

        // Only the right current code moves the header on to the new-code step.
        type(pin, SignedIn.PIN);
        assertEquals(pin.getString(R.string.pin_enter_new_code_change), header(pin));
        type(pin, "2468");
        assertEquals(pin.getString(R.string.pin_enter_new_code_again_change), header(pin));
        type(pin, "2468");
        // Update finishes itself right after the second matching entry; no next activity is
        // followed.
        assertTrue(pin.isFinishing());
        assertEquals("2468", new Preferences(mContext).getPin());
    }
}
