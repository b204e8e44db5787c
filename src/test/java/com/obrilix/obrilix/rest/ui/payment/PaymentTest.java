/*
 * Tests the drawer's payment section, with UserFlow as a @Rule so the drawer and the web page it
 * opens are torn down after each test. openPayment waits for the menu item, selects it, then polls
 * until the activation row reads "not paid". value() returns null for a missing or hidden row, so
 * polling survives rows that are not laid out yet. The first test follows Pay to WebPageActivity,
 * hands the page's result back to the drawer by hand and waits for the rows to show again. The
 * second checks that an unavailable row's info dialog has no Pay button and starts nothing.
 */
package com.obrilix.obrilix.rest.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.AndroidKeyStoreStandIn;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.flow.UserFlow;
import com.obrilix.obrilix.rest.ui.web_page.view.WebPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Payment in the drawer: device/get/available_payments fills the rows, a row's Pay button opens
 * WebPageActivity on the page payment/get/url names, and coming back reloads the rows. The
 * replacement server never completes a payment, so everything stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    static {
        AndroidKeyStoreStandIn.install();
    }

    @Rule
    public final UserFlow mFlow = new UserFlow();

    @Test
    public void payOpensThePaymentPageAndStaysUnpaid() throws Exception {
        DrawerActivity drawer = openPayment();
        assertEquals("Telematics: not paid", value(drawer, R.id.payment_telematics));

        // The click goes to the row's inner clickable area, not to the row view itself.
        drawer.findViewById(R.id.payment_activate).findViewById(R.id.payment_item_all_click).performClick();
        AlertDialog dialog = shownDialog(drawer.getString(R.string.payment_activation_info));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // follow checks that the started intent names WebPageActivity, pauses and stops the
        // drawer, then starts the page.
        WebPageActivity page = mFlow.follow(drawer, WebPageActivity.class);
        WebView webView = page.findViewById(R.id.web_view);
        // The URL is loaded after the page starts, so it is polled for rather than read at once.
        UserFlow.waitFor("payment page", () -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(page.getString(R.string.base_url) + "pay?type=1", shadowOf(webView).getLastLoadedUrl());
        assertEquals(page.getString(R.string.payment_activate),
                ((TextView) page.findViewById(R.id.activity_toolbar_title)).getText().toString());

        // Back from the page: the result goes to the payment screen, which asks again.
        page.onBackPressed();
        UserFlow.waitFor("page closed", page::isFinishing);
        // Robolectric does not deliver activity results by itself. The drawer gets the intent it
        // started for a result and the page's result code, with null data.
        shadowOf(drawer).receiveResult(shadowOf(drawer).getNextStartedActivityForResult().intent,
                shadowOf(page).getResultCode(), null);
        // Restarts and resumes the drawer so it comes back to the front before the rows are
        // polled.
        mFlow.returnTo(drawer);
        UserFlow.waitFor("rows again", () -> "Activation: not paid".equals(value(drawer, R.id.payment_activate)));
    }

    @Test
    public void unavailablePaymentShowsItsInfoWithoutPayButton() throws Exception {
        DrawerActivity drawer = openPayment();
        View installment = drawer.findViewById(R.id.payment_installment);
        assertEquals("Installment: not available", value(drawer, R.id.payment_installment));
        // The row is disabled, yet a click on its inner area still shows the info dialog below.
        assertFalse(installment.isEnabled());

        installment.findViewById(R.id.payment_item_all_click).performClick();
        AlertDialog dialog = shownDialog(drawer.getString(R.string.payment_installment_info));
        // The positive button stays in the dialog but is GONE, so nothing can be paid from it.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertTrue(shadowOf(drawer).getNextStartedActivity() == null);
    }

    private DrawerActivity openPayment() throws Exception {
        DrawerActivity drawer = mFlow.openDrawer();
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        // Polled because the payment item may not be visible yet right after the PIN.
        UserFlow.waitFor("payment in the menu", () -> nav.getMenu().findItem(R.id.nav_menu_balance).isVisible());
        nav.getMenu().performIdentifierAction(R.id.nav_menu_balance, 0);
        UserFlow.waitFor("payment rows", () -> "Activation: not paid".equals(value(drawer, R.id.payment_activate)));
        return drawer;
    }

    private static String value(Activity activity, int row) {
        View layout = activity.findViewById(row);
        // A null here keeps polling conditions false instead of throwing while the row is hidden.
        if (layout == null || !layout.isShown()) return null;
        return ((TextView) layout.findViewById(R.id.payment_item_value)).getText().toString();
    }

    /**
     * Polls until the latest dialog is showing with exactly this message. The cast fails if that
     * dialog is not an AlertDialog.
     */
    private static AlertDialog shownDialog(String message) {
        UserFlow.waitFor("dialog " + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) return false;
            TextView text = dialog.findViewById(android.R.id.message);
            return text != null && message.equals(text.getText().toString());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
