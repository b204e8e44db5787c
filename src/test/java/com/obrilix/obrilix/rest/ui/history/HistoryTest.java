/*
 * Drives the history screen along the app's own start path. setUp opens the drawer behind the PIN,
 * clicks the history button and builds HistoryActivity from the intent that click started. It
 * keeps that controller so tearDown can destroy it before the flow closes its own. The tests wait
 * on the list's row count with waitStepping, so delayed posts run too. They then compare the first
 * row and the date labels with dates worked out from the device clock by today().
 */
package com.obrilix.obrilix.rest.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.history.view.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Job 11: history of the chosen car from the server (device/get/history), opened with the main
 * screen's history button after the app's start behind the PIN. The server
 * logs a "Car added" settings event for a new user's car today.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    private final UserFlow mFlow = new UserFlow();
    private ActivityController<HistoryActivity> mHistory;
    private HistoryActivity mActivity;

    @Before
    public void setUp() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        // HistoryActivity is built here rather than through mFlow.start, so its controller is not
        // in the flow's list and tearDown destroys it separately.
        mHistory = Robolectric.buildActivity(HistoryActivity.class, UserFlow.clickButton(drawer, R.drawable.up_button_history)).setup();
        mActivity = mHistory.get();
    }

    @After
    public void tearDown() {
        // The null check covers a setUp that failed before the activity was built.
        if (mHistory != null) mHistory.pause().stop().destroy();
        mFlow.close();
    }

    @Test
    public void todayListsTheEventsAndOpensOne() throws Exception {
        // Today is checked at the start and loads today's events.
        UserFlow.waitStepping("today's events", () -> rows() == 1);
        // A row shows its day with a four-digit year, while the range labels checked later use a
        // two-digit year.
        assertEquals(today(0, "dd.MM.yyyy"), rowText(R.id.history_event_day));

        RecyclerView list = mActivity.findViewById(R.id.history_recycler_view);
        list.getChildAt(0).findViewById(R.id.history_cell_settings).performClick();
        // Runs the posted work so the event's dialog is showing before getLatestDialog is read.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // The message text is also the assertion's failure message, so a mismatch shows what the
        // dialog said.
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("Car added for 7"));
    }

    /** The dates chosen in the range dialogs reach the presenter (labels, then the request). */
    @Test
    public void periodLoadsTheChosenRangeAndAnEndBeforeTheStartFindsNothing() throws Exception {
        UserFlow.waitStepping("today's events", () -> rows() == 1);
        mActivity.findViewById(R.id.history_period).performClick();
        // Lets the click's posted work run before the list is checked for emptiness.
        idle();
        // The list is emptied and nothing is asked until both dates are chosen.
        assertEquals(0, rows());

        pickDate(R.id.history_date_since, -1);
        pickDate(R.id.history_date_to, 0);
        assertEquals(today(-1, "dd.MM.yy"), label(R.id.history_date_since));
        assertEquals(today(0, "dd.MM.yy"), label(R.id.history_date_to));
        mActivity.findViewById(R.id.history_date_button_ok).performClick();
        UserFlow.waitStepping("the range's events", () -> rows() == 1);
        assertEquals(today(0, "dd.MM.yyyy"), rowText(R.id.history_event_day));

        // A range that ends before it starts is sent as it is; the server finds no events in it
        // and the list is emptied, with no error dialog.
        pickDate(R.id.history_date_since, 0);
        // The range now runs from today back to yesterday, so its end is before its start.
        pickDate(R.id.history_date_to, -1);
        assertEquals(today(-1, "dd.MM.yy"), label(R.id.history_date_to));
        mActivity.findViewById(R.id.history_date_button_ok).performClick();
        UserFlow.waitStepping("empty list", () -> rows() == 0);
        // The latest dialog here is whichever was shown last (a date picker at the least), and it
        // must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Yesterday, then today again at once: the answer for yesterday must not replace today's. */
    @Test
    public void theLastChosenDayIsShownWhenTheAnswersCross() throws Exception {
        UserFlow.waitStepping("today's events", () -> rows() == 1);
        // The two clicks come with no looper run between them, so both requests are in flight
        // together.
        mActivity.findViewById(R.id.history_yesterday).performClick();
        mActivity.findViewById(R.id.history_today).performClick();
        // A fixed two seconds of stepping, not waitFor, because one row of today already holds
        // before the crossed answers land. Each pass moves the looper clock 50 ms and sleeps 50 ms
        // of real time so the io threads can answer.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            UserFlow.step();
        }
        assertEquals(1, rows());
        assertEquals(today(0, "dd.MM.yyyy"), rowText(R.id.history_event_day));
    }

    /**
     * Opens the date dialog behind a label, sets it to today plus the offset and confirms it.
     * Calendar.add carries across months and years, so -1 on the 1st of a month gives the previous
     * month's last day.
     */
    private void pickDate(int labelId, int daysFromToday) {
        mActivity.findViewById(labelId).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no date dialog", dialog);
        assertTrue(dialog instanceof DatePickerDialog);
        assertTrue(dialog.isShowing());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePickerDialog picker = (DatePickerDialog) dialog;
        // Calendar.MONTH is zero-based, as updateDate expects, so the fields pass straight
        // through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private int rows() {
        RecyclerView list = mActivity.findViewById(R.id.history_recycler_view);
        // Counts the rows laid out, not the adapter's items; it is 0 while no adapter is set.
        return list.getAdapter() == null ? 0 : list.getChildCount();
    }

    private String rowText(int id) {
        RecyclerView list = mActivity.findViewById(R.id.history_recycler_view);
        // Reads the first row only, so it needs at least one row.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private String label(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private static String today(int days, String format) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // The same clock and offset as pickDate, formatted in the default locale, so the labels
        // and rows match.
        return new SimpleDateFormat(format, Locale.getDefault()).format(day.getTime());
    }

    private static void idle() {
        // Runs only the tasks already due; unlike UserFlow.step it does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
