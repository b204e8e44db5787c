package com.obrilix.obrilix.rest.utils.updater;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.push.ServerRecord;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 23: when the server's check_versions names a newer version than the app's, the screen says
 * the app is too old and its button opens the app's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    static {
        AndroidKeyStoreStandIn.install();
    }

    @Rule
    public final UserFlow mFlow = new UserFlow();

    @Test
    public void tooOldAppIsOfferedTheStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        // The shared server answers "0" (never too old); this test raises it for its run only, to
        // a version newer than the built-in 1.2.3.180604 by its two-digit second number.
        String previous = ServerRecord.setMinAppVersion(app, "1.10");
        try {
            SplashActivity splash = mFlow.start(SplashActivity.class, null).get();
            mFlow.follow(splash, StartActivity.class);
            String oldVersion = app.getString(R.string.error_old_version);
            waitFor("old version dialog", () -> oldVersion.equals(message(ShadowDialog.getLatestDialog())));
        } finally {
            ServerRecord.setMinAppVersion(app, previous);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        UserFlow.idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.obrilix.obrilix", store.getDataString());
    }

    private static String message(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
