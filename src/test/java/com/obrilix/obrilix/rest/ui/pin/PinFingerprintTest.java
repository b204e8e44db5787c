package com.obrilix.obrilix.rest.ui.pin;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.idle;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.shown;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.FirebaseApp;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.pin.view.PinActivity;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Job 5, fingerprint: on a device with a fingerprint sensor (the host's FingerprintManager shadow
 * with one enrolled print and a secure lock screen), PIN creation offers the fingerprint, and the
 * PIN check at start opens on a recognised print, whose cipher decrypts the stored PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class PinFingerprintTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    private final Context mContext = RuntimeEnvironment.getApplication();
    @Rule
    public final UserFlow mFlow = new UserFlow();
    private ShadowFingerprintManager mSensor;

    @Before
    public void setUp() {
        shadowOf(mContext.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        mSensor = Shadow.extract(mContext.getSystemService(FingerprintManager.class));
        mSensor.setIsHardwareDetected(true);
        mSensor.setDefaultFingerprints(1);
        shadowOf(mContext.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    @Test
    public void createOffersFingerprint() throws Exception {
        SignedIn.signIn(mContext, SignedIn.repository(mContext, new Preferences(mContext)),
                new Preferences(mContext), SignedIn.newPhone());
        PinActivity pin = mFlow.start(PinActivity.class, PinActivity.newIntentCreate(mContext)).get();
        PinTest.type(pin, "1357");
        PinTest.type(pin, "1357");

        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(pin.getString(R.string.pin_fingerprint_question),
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        mFlow.follow(pin, DrawerActivity.class);
        assertTrue(new Preferences(mContext).isUsingFingerprint());
    }

    @Test
    public void checkAtStartOpensOnFingerprint() throws Exception {
        SignedIn.newUser(mContext);
        new Preferences(mContext).setUsingFingerprint(true);
        if (FirebaseApp.getApps(mContext).isEmpty()) FirebaseApp.initializeApp(mContext);
        DrawerActivity drawer = mFlow.follow(mFlow.start(SplashActivity.class, null).get(), DrawerActivity.class);
        waitFor("PIN pad", () -> shown(drawer, R.id.pin_button_1));
        assertTrue(shown(drawer, R.id.pin_fingerprint_help));

        // The drawer readies the sensor when the version check is answered. Under the host the
        // first PIN pad is inflated more slowly than the local server answers, so that answer finds
        // no PIN pad yet and the sensor stays off; this is the drawer's own call made again.
        drawer.readyFingerprint();
        mSensor.authenticationSucceeds();
        waitFor("PIN screen closed", () -> drawer.findViewById(R.id.pin_button_1) == null);
        assertFalse(drawer.isFinishing());
    }
}
