/*
 * Checks, under Robolectric, that a newly signed-in user's my cars list shows exactly one car and
 * that tapping it opens that car's details. The drawer comes from UserFlow, and CarList waits
 * until the list shows one row. The plate read from that row is carried over and compared with the
 * details screen, which the test builds itself from the intent the drawer started.
 */
package com.obrilix.obrilix.rest.ui.car_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: my cars lists the user's cars from user/get/config and opens a car's details. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest {

    static {
        // Runs once when the class loads, so it is in place before the runner starts the first
        // test.
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void myCarsListsTheCarsAndOpensCarDetail() throws Exception {
        DrawerActivity drawer = new UserFlow().openDrawer();
        RecyclerView list = CarList.myCars(drawer, 1);
        // The server gives a new user one car: LADA Vesta.
        TextView model = list.getChildAt(0).findViewById(R.id.my_cars_item_text_view_model);
        assertEquals("LADA Vesta", model.getText().toString());
        // The plate is not asserted against a fixed value; it is kept so the detail screen can be
        // checked for the same one.
        String gosnomer = ((TextView) list.getChildAt(0).findViewById(R.id.my_cars_item_text_view_gosnomer))
                .getText().toString();

        list.getChildAt(0).performClick();
        Intent intent = UserFlow.next(drawer);
        assertEquals(CarDetailActivity.class.getName(), intent.getComponent().getClassName());
        // UserFlow.next only returns the started intent, so the detail activity is created here
        // from that intent and taken through setup before its fields are read.
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
        assertEquals("LADA", text(detail, R.id.car_detail_edit_text_brand));
        assertEquals("Vesta", text(detail, R.id.car_detail_edit_text_model));
        assertEquals(gosnomer, text(detail, R.id.car_detail_edit_text_gosnumber));
        // An existing car's IMEI is shown and cannot be edited.
        assertEquals(15, text(detail, R.id.car_detail_edit_text_imei).length());
        assertFalse(detail.findViewById(R.id.car_detail_edit_text_imei).isEnabled());
    }

    private static String text(CarDetailActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
