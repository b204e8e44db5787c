/*
 * Hosts the history screen: it creates the fragment, hands it the demo flag from the launching
 * intent, and shows the date picker and event dialogs the fragment asks for. When the parent's
 * startPinCheck returns false, any visible dialog is dismissed and flagged. The next closePinCheck
 * that the parent answers with true shows the flagged dialogs again. Back presses and PIN results
 * go to the fragment's presenter, so createFragment must have run before either arrives.
 */
package com.obrilix.obrilix.rest.ui.history.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.ui.AbstractActivity;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DateChosenListener;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DateDialogCreator;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DialogDate;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.HistoryDialogCreator;

public class HistoryActivity extends AbstractActivity implements HistoryActivityListener {
    private static final String TAG = HistoryActivity.class.getSimpleName();

    /**
     * Key qualified by the class name; its boolean value selects demo mode for the fragment.
     */
    private static final String EXTRA_DEMO =
            HistoryActivity.class.getName() + ".EXTRA_DEMO";


    /**
     * Set when a dialog was dismissed for a PIN check, so that closePinCheck knows to reopen it.
     */
    private boolean mShouldShowDatePickerDialog = false;
    private boolean mShouldShowHistoryDialog = false;

    private HistoryFragment mFragment;
    private DatePickerDialog mDatePickerDialog;
    private AlertDialog mHistoryDialog;

    /**
     * Both factories set the extra explicitly; the false default in createFragment applies only
     * when the activity is started without it.
     */
    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, HistoryActivity.class);
        intent.putExtra(EXTRA_DEMO, false);
        return intent;
    }

    public static Intent newIntentDemo(Context packageContext) {
        Intent intent = new Intent(packageContext, HistoryActivity.class);
        intent.putExtra(EXTRA_DEMO, true);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The instance is kept because setPinResult and onBackPressed reach the presenter through
        // it.
        mFragment =
                HistoryFragment.newInstance(getIntent().getBooleanExtra(EXTRA_DEMO, false));
        return mFragment;
    }

    @Override
    public boolean startPinCheck() {
        Logger.log(TAG, "startPinCheck() called");
        // Visible dialogs are hidden only on a false result from the parent, and the result is
        // passed back unchanged either way.
        if (!super.startPinCheck()) {
            if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
                mShouldShowDatePickerDialog = true;
                mDatePickerDialog.dismiss();
            }
            if (mHistoryDialog != null && mHistoryDialog.isShowing()) {
                mShouldShowHistoryDialog = true;
                mHistoryDialog.dismiss();
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean closePinCheck() {
        Logger.log(TAG, "closePinCheck() called");
        // The fields still hold the dismissed dialogs, so show() brings back the same instances
        // with whatever the user had entered.
        if (super.closePinCheck()) {
            if (mShouldShowDatePickerDialog) {
                mShouldShowDatePickerDialog = false;
                mDatePickerDialog.show();
            }
            if (mShouldShowHistoryDialog) {
                mShouldShowHistoryDialog = false;
                mHistoryDialog.show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPinResult(int result) {
        Logger.log(TAG, "setPinResult() called with: " +
                "result = [" + result + "]");
        mFragment.getPresenter().onPinResult(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A showing date picker is dismissed so that its window does not outlive the activity.
        if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
            mDatePickerDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
        // super is not called, so back does not close the screen by itself; the presenter decides,
        // and the fragment offers finish() and showBackMessage() for it.
        mFragment.getPresenter().onBackPressed();
    }

    @Override
    protected int getToolbarText() {
        return R.string.history_label;
    }

    @Override
    public void showDateDialog(DateChosenListener listener, DialogDate date) {
        Logger.log(TAG, "showDateDialog() called with: " +
                "listener = [" + listener + "], date = [" + date + "]");
        // Any visible picker is replaced, so that at most one picker from this method is on
        // screen.
        if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
            mDatePickerDialog.dismiss();
        }
        mDatePickerDialog = new DateDialogCreator(this, listener).createDialog(date);
    }

    @Override
    public void showHistoryDialog(Event event) {
        Logger.log(TAG, "showHistoryDialog() called with: " +
                "event = [" + event + "]");
        if (mHistoryDialog != null && mHistoryDialog.isShowing()) {
            mHistoryDialog.dismiss();
        }
        // The event must be non-null because getText() is called on it; the whole event sets the
        // title and its text sets the message.
        mHistoryDialog = new HistoryDialogCreator(this)
                .setTitle(event).setMessage(event.getText()).show();
    }
}
