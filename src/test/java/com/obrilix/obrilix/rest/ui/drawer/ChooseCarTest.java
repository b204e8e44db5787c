/*
 * Checks the main screen's choose car dialog for a user who owns two cars. The second car is
 * created on the server before the main screen opens, through the hook passed to openMainScreen,
 * using the app's own repository for device/add and device/add_confirm. The test opens the dialog
 * from the toolbar and matches both rows to the two plates in list order. It then picks the second
 * car, waiting until the dialog fragment is gone and the toolbar shows the new plate, and reads
 * index 1 back from the preferences.
 */
package com.obrilix.obrilix.rest.ui.drawer;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.text;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitStepping;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.SignedIn;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceAddConfirmSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceAddSpecification;
import com.obrilix.obrilix.rest.ui.car_detail.presenter.AddObject;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

/**
 * Job 8, choose car: a user with two cars (the second added on the server with device/add and its
 * SMS confirmation) taps the toolbar of the main screen, the dialog lists both cars, and picking
 * the second switches the current car with device/set: the toolbar then shows it and the app
 * keeps its index for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCarTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    @Rule
    public final UserFlow mFlow = UserFlow.withPausedFrames();

    @Test
    public void choosingTheSecondCarSwitchesTheCurrentCar() throws Exception {
        // nextInt(900) gives 0 to 899, so the number part is always three digits; for example, 23
        // gives K123KK99.
        String plate = "K" + (100 + new Random().nextInt(900)) + "KK99";
        DrawerActivity drawer = mFlow.openMainScreen(phone -> addCar(phone, plate));
        String firstPlate = text(drawer, R.id.toolbar_title);

        drawer.findViewById(R.id.toolbar).performClick();
        // The fragment can exist before its dialog is created, so both are awaited before the list
        // is read.
        waitStepping("choose car dialog", () -> chooser(drawer) != null && chooser(drawer).getDialog() != null);
        RecyclerView list = chooser(drawer).getDialog().findViewById(R.id.choose_car_recycler_view);
        waitStepping("two cars listed", () -> list.getChildCount() == 2);
        // Row 0 must be the car the toolbar showed first, and row 1 the car added on the server.
        assertEquals(firstPlate, model(list, 0).getText().toString());
        assertEquals(plate, model(list, 1).getText().toString());

        model(list, 1).performClick();
        waitStepping("second car chosen", () -> chooser(drawer) == null
                && plate.equals(text(drawer, R.id.toolbar_title)));
        assertEquals("Kia", text(drawer, R.id.toolbar_subtitle));
        // Index 1 is the second row picked above, the value the app keeps for its next start.
        assertEquals(1, new Preferences(RuntimeEnvironment.getApplication()).getIndexChosenCar());
    }

    private static TextView model(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.list_item_choose_car_text_view_model);
    }

    private static DialogFragment chooser(DrawerActivity drawer) {
        return (DialogFragment) drawer.getSupportFragmentManager().findFragmentByTag("DIALOG_CHOOSE_CAR");
    }

    /** A second car for the user, added and confirmed on the server through the app's REST layer. */
    private static void addCar(String phone, String plate) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RestRepository repository = SignedIn.repository(context, new Preferences(context));
        // Builds a 15-character IMEI from 86 and the random value zero-padded to 13 digits; 12345
        // gives 860000000012345.
        String imei = "86" + String.format("%013d", Math.abs(new Random().nextLong()) % 10000000000000L);
        Pair<Boolean, Object> add = repository
                .query(new DeviceAddSpecification("Kia", "Rio", plate, imei)).blockingFirst();
        assertTrue("device/add: " + add.second, add.first);
        // The confirmation needs the device id from device/add's result and the SMS code for the
        // phone with a leading 7, so the two calls run in this order, each blocking on its first
        // emission.
        Pair<Boolean, Object> confirm = repository.query(new DeviceAddConfirmSpecification(
                ((AddObject) add.second).getDeviceId(),
                String.valueOf(SignedIn.smsCode(context, "7" + phone)))).blockingFirst();
        assertTrue("device/add_confirm: " + confirm.second, confirm.first);
    }
}
