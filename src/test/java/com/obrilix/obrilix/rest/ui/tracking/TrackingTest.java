package com.obrilix.obrilix.rest.ui.tracking;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.idle;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.location_car.MapService;
import com.obrilix.obrilix.rest.ui.tracking.view.TrackingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Job 13: the engine is started from the main screen (the server then adds a track point every 10
 * s), the tracking button opens TrackingActivity, and a period of today..today chosen in the date
 * pickers is asked with device/get/tracking. The host has no Google Play services, so the test
 * plays the map's part (MapService through onMapReady) and checks that the route the server sent
 * is drawn as the polyline, with the car marker on its last point. OK with dates still unset
 * opens the "since" picker first, then the "to" picker.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    static {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void routeOfTheChosenPeriodIsDrawn() throws Exception {
        DrawerActivity drawer = new UserFlow().openMainScreen();
        // Commands are sent by holding the button (about 1.4 s); the command result then shows.
        UserFlow.button(drawer, R.drawable.up_button_start_stop).performLongClick();
        ViewGroup results = drawer.findViewById(R.id.command_results_layout);
        waitFor("engine start result", () -> results.getChildCount() > 0);
        Intent intent = UserFlow.clickButton(drawer, R.drawable.up_button_tracking);
        assertEquals(TrackingActivity.class.getName(), intent.getComponent().getClassName());
        TrackingActivity activity = Robolectric.buildActivity(TrackingActivity.class, intent).setup().get();
        MapService mapService = new MapService();
        activity.onMapReady(mapService.map);

        activity.findViewById(R.id.tracking_period).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tracking_period_layout).getVisibility());
        // OK with dates unset asks for the "since" date first, then for the "to" date.
        Calendar today = Calendar.getInstance();
        activity.findViewById(R.id.tracking_date_button_ok).performClick();
        idle();
        pick(today);
        assertEquals(activity.getString(R.string.history_date_to),
                ((TextView) activity.findViewById(R.id.tracking_date_to)).getText().toString());
        activity.findViewById(R.id.tracking_date_button_ok).performClick();
        idle();
        pick(today);
        String day = new SimpleDateFormat("dd.MM.yy", Locale.getDefault()).format(new Date());
        assertEquals(day, ((TextView) activity.findViewById(R.id.tracking_date_since)).getText().toString());
        assertEquals(day, ((TextView) activity.findViewById(R.id.tracking_date_to)).getText().toString());

        // The engine runs, so the route grows; OK asks again every second until it has two points.
        int[] polls = {0};
        waitFor("a route of two points", 40, () -> {
            List<PolylineOptions> routes = mapService.added(PolylineOptions.class);
            if (!routes.isEmpty() && routes.get(routes.size() - 1).getPoints().size() >= 2) return true;
            if (++polls[0] % 20 == 0) activity.findViewById(R.id.tracking_date_button_ok).performClick();
            return false;
        });
        List<PolylineOptions> routes = mapService.added(PolylineOptions.class);
        List<LatLng> route = routes.get(routes.size() - 1).getPoints();
        List<MarkerOptions> markers = mapService.added(MarkerOptions.class);
        assertEquals(route.get(route.size() - 1), markers.get(markers.size() - 1).getPosition());
        assertTrue("the route moves", !route.get(0).equals(route.get(1)));
    }

    /** The date picker on screen: choose the day and confirm. */
    private static void pick(Calendar day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no date picker", dialog instanceof DatePickerDialog && dialog.isShowing());
        DatePickerDialog picker = (DatePickerDialog) dialog;
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
