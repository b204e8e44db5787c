/*
 * Each test starts at the splash screen, enters a fresh phone number on the start screen, ticks
 * the box and presses Next to reach VerificationActivity. setUp points RxJava's computation
 * scheduler at mClock before any screen opens, so the resend countdown moves only when a test
 * advances that clock, and tearDown restores the default schedulers. enter types a code and
 * presses Next, and dialogText reads the message of the dialog on screen. The expected SMS code is
 * always fetched through SignedIn.smsCode for the typed number with a leading "7".
 */
package com.obrilix.obrilix.rest.ui.verification;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.idle;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.repositories.specifications.UserConfirmSpecification;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCodeMode;
import com.obrilix.obrilix.rest.ui.pin.view.PinActivity;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.verification.view.VerificationActivity;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Job 4: the SMS code screen, reached from the start screen as a user does: the code confirms
 * into PIN creation, a code of the wrong length or a wrong code is refused, and after the
 * countdown "send again" asks the server for a new code.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final UserFlow mFlow = new UserFlow();
    /** The resend countdown's clock (Flowable.interval runs on the computation scheduler). */
    private final TestScheduler mClock = new TestScheduler();
    private String mPhone;
    private VerificationActivity mScreen;

    @Before
    public void setUp() {
        // This must run before the screens open, so the countdown's interval is scheduled on
        // mClock and not on real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mClock);
        StartActivity start = mFlow.follow(mFlow.start(SplashActivity.class, null).get(), StartActivity.class);
        mPhone = SignedIn.newPhone();
        ((EditText) start.findViewById(R.id.start_edit_text)).setText(mPhone);
        start.findViewById(R.id.start_check_box).performClick();
        start.findViewById(R.id.start_next).performClick();
        mScreen = mFlow.follow(start, VerificationActivity.class);
    }

    @After
    public void tearDown() {
        mFlow.close();
        // This runs after the flow is closed, so later tests get the default RxJava schedulers
        // back.
        RxJavaPlugins.reset();
    }

    private void enter(String code) {
        ((EditText) mScreen.findViewById(R.id.verification_edit_text_sms)).setText(code);
        mScreen.findViewById(R.id.verification_button_next).performClick();
        idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or dismissed dialog gives null, so waitFor keeps polling instead of matching
        // an old message.
        if (dialog == null || !dialog.isShowing()) return null;
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void smsCodeConfirmsIntoPinCreation() throws Exception {
        enter(String.valueOf(SignedIn.smsCode(mContext, "7" + mPhone)));

        PinActivity pin = mFlow.follow(mScreen, PinActivity.class);
        assertEquals(PinCodeMode.CREATE, pin.getIntent().getSerializableExtra(Constants.EXTRA_PIN_CODE_MODE));
        // The verification screen finishes itself, so Back cannot return to it from PIN creation.
        assertTrue(mScreen.isFinishing());
        // A stored session id shows that the server accepted the confirmation.
        assertNotNull(new Preferences(mContext).getSessionId());
    }

    @Test
    public void wrongLengthOrWrongCodeIsRefused() throws Exception {
        enter("123");
        // Three digits are refused on the device, before anything is sent to the server.
        assertEquals(mScreen.getString(R.string.verification_error_message_wrong_size), dialogText());

        // More than four digits are cut back to four.
        EditText field = mScreen.findViewById(R.id.verification_edit_text_sms);
        field.setText("12345");
        // The field itself trims the input, so a fifth digit never reaches the code check.
        assertEquals("1234", field.getText().toString());

        int code = SignedIn.smsCode(mContext, "7" + mPhone);
        // This is a four-digit code that is sure to be wrong: a real code of 1111 gives 2222, and
        // any other code gives 1111.
        enter(String.valueOf(code == 1111 ? 2222 : 1111));
        waitFor("server's refusal", () -> "Wrong SMS code".equals(dialogText()));
        // After a refusal no screen is started, so the user stays on the code screen.
        assertNull(shadowOf(mScreen).getNextStartedActivity());
    }

    @Test
    public void sendAgainAfterCountdownAsksForNewCode() throws Exception {
        View sendAgain = mScreen.findViewById(R.id.verification_button_send_again);
        TextView countdown = mScreen.findViewById(R.id.verification_text_view_countdown);
        assertEquals(View.INVISIBLE, sendAgain.getVisibility());
        mClock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        // One second in, the text reads 299, so 299 more ticks reach the end of the countdown.
        assertEquals(mScreen.getString(R.string.verification_text_countdown, 299), countdown.getText().toString());

        // One tick a second, as on a device, each one shown before the next.
        for (int i = 0; i < 299; i++) {
            mClock.advanceTimeBy(1, TimeUnit.SECONDS);
            // Each tick is idled before the next, so every emission updates the views in turn.
            idle();
        }
        assertEquals(View.VISIBLE, sendAgain.getVisibility());
        assertEquals(View.INVISIBLE, countdown.getVisibility());

        // The first code is used up elsewhere, so the server holds a code only if it is sent again.
        int userId = mScreen.getIntent().getIntExtra(Constants.EXTRA_USER_ID, 0);
        Pair<Boolean, Object> used = SignedIn.repository(mContext, new Preferences(mContext))
                .query(new UserConfirmSpecification(userId, SignedIn.smsCode(mContext, "7" + mPhone)))
                .blockingFirst();
        // first is true only if the server confirmed the code, which leaves no current code until
        // a new one is sent.
        assertTrue(used.first);

        sendAgain.performClick();
        idle();
        // Pressing resend hides the button again and restarts the visible countdown.
        assertEquals(View.INVISIBLE, sendAgain.getVisibility());
        assertEquals(View.VISIBLE, countdown.getVisibility());
        int[] code = new int[1];
        waitFor("a new code", () -> {
            try {
                // smsCode throws or fails an assertion until the server holds a new code, so both
                // are caught and the poll retries.
                code[0] = SignedIn.smsCode(mContext, "7" + mPhone);
                return true;
            } catch (Exception | AssertionError e) {
                return false;
            }
        });
        enter(String.valueOf(code[0]));
        // Reaching PIN creation shows the resent code was accepted.
        mFlow.follow(mScreen, PinActivity.class);
    }
}
