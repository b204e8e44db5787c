package com.obrilix.obrilix.rest.ui.drawer;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.imageOf;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.text;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.textShown;
import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitStepping;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6, the main screen, against the replacement server: after the PIN, user/get/config,
 * device/set, device/get/settings and state fill the toolbar with the chosen car, the two pages of
 * command buttons and the status tiles. A command button (sent by a long press, as the server's
 * settings say) sends device/cmd/... and shows the command result; a tap shows its explanation;
 * a command the server refuses shows the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    @Rule
    public final UserFlow mFlow = UserFlow.withPausedFrames();

    @Test
    public void mainScreenShowsTheCarAndSendsACommand() throws Exception {
        DrawerActivity drawer = mFlow.openMainScreen();

        assertTrue(text(drawer, R.id.toolbar_title).matches("A\\d{3}AA77"));
        assertEquals("LADA", text(drawer, R.id.toolbar_subtitle));
        View tiles = drawer.findViewById(R.id.main_scroll_view_layout);
        for (String tile : new String[]{"21 °C", "12.6 V", "70%", "Not paid", "12000 km"}) {
            assertTrue(tile, textShown(tiles, tile));
        }
        assertEquals(2, ((android.view.ViewGroup) drawer.findViewById(R.id.main_page_indicators_layout)).getChildCount());

        // A tap explains the button.
        waitStepping("doors shown unlocked", () -> imageOf(drawer.findViewById(R.id.main_view_pager), R.drawable.up_button_unlock) != null);
        View lock = imageOf(drawer.findViewById(R.id.main_view_pager), R.drawable.up_button_unlock);
        lock.performClick();
        waitStepping("explanation", () -> explanation(drawer) != null);
        TextView explanationText = explanation(drawer).getDialog().findViewById(R.id.explanation_text);
        assertEquals(drawer.getString(R.string.up_button_lock_explanation), explanationText.getText().toString());
        // A tap anywhere on it closes it.
        ((View) explanationText.getParent()).performClick();
        waitStepping("explanation closed", () -> explanation(drawer) == null);

        // A long press sends the command; the state the server then reports completes it. The
        // disarmed car's arm button arms it, and its card says so.
        View arm = imageOf(drawer.findViewById(R.id.main_view_pager), R.drawable.up_button_disarm);
        waitStepping("arm button ready", arm::isLongClickable);
        arm.performLongClick();
        View results = drawer.findViewById(R.id.command_results_layout);
        waitStepping("command sent", () -> textShown(results, drawer.getString(R.string.command_result_sent))
                && textShown(results, "Постановка на охрану"));
        waitStepping("command completed", () -> textShown(results, drawer.getString(R.string.command_result_completed)));
        assertTrue(imageOf(drawer.findViewById(R.id.main_view_pager), R.drawable.up_button_arm) != null);
    }

    @Test
    public void refusedCommandShowsTheServersReason() throws Exception {
        DrawerActivity drawer = mFlow.openMainScreen();
        View pager = drawer.findViewById(R.id.main_view_pager);
        View results = drawer.findViewById(R.id.command_results_layout);

        waitStepping("doors shown unlocked", () -> imageOf(pager, R.drawable.up_button_unlock) != null);
        View block = imageOf(pager, R.drawable.up_button_stop);
        waitStepping("block button ready", block::isLongClickable);
        block.performLongClick();
        waitStepping("engine blocked", () -> textShown(results, drawer.getString(R.string.command_result_completed)));

        View engine = imageOf(pager, R.drawable.up_button_start_stop);
        waitStepping("engine button ready", engine::isLongClickable);
        engine.performLongClick();
        waitStepping("refusal", () -> textShown(results, drawer.getString(R.string.command_result_not_sent))
                && textShown(results, "The engine is blocked"));
    }

    private static DialogFragment explanation(DrawerActivity drawer) {
        return (DialogFragment) drawer.getSupportFragmentManager().findFragmentByTag("DIALOG_EXPLANATION");
    }
}
