package com.obrilix.obrilix.ui.login;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.idle;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.ui.login.activity.LoginActivity;
import com.obrilix.obrilix.ui.login.start.StartFragment;
import com.obrilix.obrilix.utils.ActivityType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 25: the newer sign-in screen. Nothing in the app starts LoginActivity (only its newIntent
 * exists), so it is started from its intent, as Android would start it. Its StartFragment is
 * bound through data binding to a view model from ViewModelFactory; Next shows the ui.dialog.Dialog
 * through DialogRouter, Demo starts the demo drawer through ActivityRouter.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final UserFlow mFlow = new UserFlow();
    private LoginActivity mLogin;

    @Before
    public void setUp() {
        mLogin = mFlow.start(LoginActivity.class, LoginActivity.newIntent(RuntimeEnvironment.getApplication())).get();
        assertTrue(mLogin.getSupportFragmentManager().findFragmentById(R.id.login_fragments) instanceof StartFragment);
    }

    /** Clicks Next; checks the shown dialog's title image and returns its message. */
    private String nextDialog(int titleImage) {
        mLogin.findViewById(R.id.start_next).performClick();
        waitFor("dialog", () -> mLogin.getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        DialogFragment fragment = (DialogFragment) mLogin.getSupportFragmentManager().findFragmentByTag("DIALOG");
        // Bindings are applied on the next frame.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        // The dialog's own content (layout dialog): the title image and the message under it.
        ViewGroup content = (ViewGroup) find(dialog.getWindow().getDecorView());
        ImageView title = (ImageView) content.getChildAt(0);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(titleImage, shadowOf(title.getDrawable()).getCreatedFromResId());
        String text = ((TextView) content.getChildAt(1)).getText().toString();
        fragment.dismiss();
        idle();
        return text;
    }

    /** The root of the dialog's bound layout. */
    private static View find(View view) {
        if (DataBindingUtil.getBinding(view) != null) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void nextShowsErrorWithoutTickAndSuccessWithIt() {
        ((EditText) mLogin.findViewById(R.id.start_edit_text)).setText("9001234567");
        assertEquals("ajs", nextDialog(R.drawable.dialog_title_negative));

        mLogin.findViewById(R.id.start_check_box).performClick();
        assertEquals(mLogin.getString(R.string.app_name), nextDialog(R.drawable.dialog_title_positive));
    }

    @Test
    public void demoOpensDemoDrawer() {
        mLogin.findViewById(R.id.start_demo).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(mLogin).peekNextStartedActivityForResult();
        assertEquals(ActivityType.DEMO.getRequest(), started.requestCode);
        // The demo drawer's own screen is job 24's; here the intent is checked to be its demo one.
        android.content.Intent demo = DrawerActivity.newIntentDemo(mLogin);
        assertEquals(demo.getComponent(), started.intent.getComponent());
        for (String key : demo.getExtras().keySet()) {
            assertEquals(key, demo.getExtras().get(key), started.intent.getExtras().get(key));
        }
    }
}
