package com.obrilix.obrilix.rest.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.history.view.HistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * History in demo mode (no server): Period, then the since and to date pickers that
 * DateDialogCreator opens for the presenter. The picked dates come back to the presenter, which
 * writes them into the labels and, on OK, loads the events of the chosen range (demo events land
 * on the "to" day).
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDateRangeTest {

    private ActivityController<HistoryActivity> mController;

    @After
    public void tearDown() {
        if (mController != null) mController.pause().stop().destroy();
    }

    @Test
    public void chosenDatesReachThePresenter() throws Exception {
        mController = Robolectric.buildActivity(HistoryActivity.class,
                HistoryActivity.newIntentDemo(RuntimeEnvironment.getApplication())).setup();
        HistoryActivity activity = mController.get();
        idle();

        activity.findViewById(R.id.history_period).performClick();
        idle();

        pickDate(activity, R.id.history_date_since, 2020, 0, 5);
        pickDate(activity, R.id.history_date_to, 2020, 0, 7);

        assertEquals("05.01.20",
                ((TextView) activity.findViewById(R.id.history_date_since)).getText().toString());
        assertEquals("07.01.20",
                ((TextView) activity.findViewById(R.id.history_date_to)).getText().toString());

        activity.findViewById(R.id.history_date_button_ok).performClick();

        // The demo presenter answers after 450 ms; its rows are moved onto the chosen "to" day.
        RecyclerView recyclerView = activity.findViewById(R.id.history_recycler_view);
        String day = null;
        for (int i = 0; i < 100 && !"07.01.2020".equals(day); i++) {
            Thread.sleep(50);
            idle();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
                adapter.bindViewHolder(holder, 0);
                day = ((TextView) holder.itemView.findViewById(R.id.history_event_day))
                        .getText().toString();
            }
        }
        assertEquals("07.01.2020", day);
    }

    private void pickDate(HistoryActivity activity, int labelId, int year, int month, int day) {
        activity.findViewById(labelId).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no date dialog", dialog);
        assertTrue(dialog instanceof DatePickerDialog);
        assertTrue(dialog.isShowing());
        DatePickerDialog picker = (DatePickerDialog) dialog;
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
