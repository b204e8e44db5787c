package com.obrilix.obrilix.rest.ui.location_car;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.location_car.view.LocationCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

/**
 * Job 12: the main screen's map button opens LocationCarActivity, which asks device/get/position
 * and shows the fix in its info panel. The host has no Google Play services, so the map fragment
 * never becomes ready: the test then plays the map's part (MapService through onMapReady) and
 * checks that the fix the screen kept for the map is drawn as the car marker and accuracy circle.
 * Copy puts the coordinates on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationCarTest {
    static {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void positionIsShownAndHandedToTheMap() throws Exception {
        DrawerActivity drawer = new UserFlow().openMainScreen();
        Intent intent = UserFlow.clickButton(drawer, R.drawable.up_button_map);
        assertEquals(LocationCarActivity.class.getName(), intent.getComponent().getClassName());
        LocationCarActivity activity = Robolectric.buildActivity(LocationCarActivity.class, intent).setup().get();
        waitFor("position info", () -> activity.findViewById(R.id.location_car_info).getVisibility() == View.VISIBLE);
        String shown = ((TextView) activity.findViewById(R.id.car_location_info_position_value)).getText().toString();
        assertEquals("0 км/ч", ((TextView) activity.findViewById(R.id.car_location_info_speed_value)).getText().toString());

        MapService mapService = new MapService();
        activity.onMapReady(mapService.map);
        List<MarkerOptions> markers = mapService.added(MarkerOptions.class);
        List<CircleOptions> circles = mapService.added(CircleOptions.class);
        assertEquals(1, markers.size());
        assertEquals(1, circles.size());
        assertEquals(shown, String.format(Locale.getDefault(), "%.3f° %.3f°",
                markers.get(0).getPosition().latitude, markers.get(0).getPosition().longitude));
        assertEquals(markers.get(0).getPosition(), circles.get(0).getCenter());
        assertEquals(10, circles.get(0).getRadius(), 0); // the server's accuracy in metres

        // Copy puts the coordinates on the clipboard and says so.
        activity.findViewById(R.id.car_location_info_copy).performClick();
        UserFlow.idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.format(Locale.ENGLISH, "%.3f, %.3f", markers.get(0).getPosition().latitude,
                markers.get(0).getPosition().longitude), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.car_location_copied), UserFlow.dialogMessage());
    }
}
