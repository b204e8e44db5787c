/*
 * Builds SplashActivity directly with Robolectric and inspects the next started intent instead of
 * following it. Without a stored PIN it opens StartActivity and creates the notification channels;
 * with a stored PIN it opens DrawerActivity and passes the push extra on. With test-keys in the
 * build tags it starts nothing and shows a root error dialog until its button is pressed.
 * Build.TAGS is changed through reflection and restored after every test.
 */
package com.obrilix.obrilix.rest.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Job 1: the launcher SplashActivity routes by the stored PIN and stops a rooted device. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    /**
     * JUnit builds a new instance per test, so this captures the tags before the test can change
     * them.
     */
    private final String mTags = Build.TAGS;

    @After
    public void tearDown() {
        // Restores the tags so a later test in the same process does not see a rooted device.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", mTags);
    }

    @Test
    public void withoutPinGoesToStartScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        NotificationManager manager = (NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE);
        // The splash screen creates both channels; the alarm channel must have high importance.
        assertNotNull(manager.getNotificationChannel(splash.getString(R.string.message_notification_channel_id)));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(
                splash.getString(R.string.alarm_notification_channel_id)).getImportance());
    }

    @Test
    public void withPinGoesToDrawer() throws Exception {
        // Storing a user with a PIN is what sends the splash screen to the drawer instead of the
        // start screen.
        SignedIn.newUser(RuntimeEnvironment.getApplication());
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(Constants.EXTRA_FROM_PUSH, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        // The push extra given to the splash screen must reach the drawer's intent.
        assertTrue(next.getBooleanExtra(Constants.EXTRA_FROM_PUSH, false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rootedDeviceIsStoppedWithDialog() {
        // Adding test-keys to the tags is what marks the device as rooted.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys,test-keys");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.error_root),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the work queued by the button click run before finishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
