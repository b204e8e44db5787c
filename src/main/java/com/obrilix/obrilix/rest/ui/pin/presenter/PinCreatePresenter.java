/*
 * Drives first-time PIN creation: the user types four digits, then types them again, and only a
 * matching second entry is saved. The first entry is kept in mNewCode between the two rounds. A
 * mismatch makes the view vibrate, and onPostExecute then clears mNewCode so creation restarts
 * from the first entry. After saving, the user is offered fingerprint unlock when the device
 * supports it, and each path ends in startDrawerActivity, which opens the drawer screen and closes
 * this one.
 */
package com.obrilix.obrilix.rest.ui.pin.presenter;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.fingerprint.FingerprintUtils;
import com.obrilix.obrilix.rest.utils.fingerprint.SensorState;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PinCreatePresenter extends AbstractPinPresenter {

    private static final String TAG = PinCreatePresenter.class.getSimpleName();

    /**
     * The first of the two entries. It is null while the first entry is still being typed, and
     * once set it is the value the second entry must equal.
     */
    private String mNewCode;

    private FingerprintUtils mFingerprintUtils;

    public PinCreatePresenter(ObjectManager objectManager) {
        super(objectManager);
        mFingerprintUtils = objectManager.getFingerprintUtils();
    }

    @Override
    public void viewIsReady() {
        super.viewIsReady();
        // The header follows the stage: with mNewCode null the first prompt is shown, otherwise
        // the repeat prompt, so a view attached mid-flow gets the matching text.
        int message = mNewCode == null ? R.string.pin_enter_new_code_create : R.string.pin_enter_new_code_again_create;
        getView().setHeadText(message);
    }

    @Override
    public void onButton(int i) {
        super.onButton(i);
        Logger.log(TAG, "onButton() called");
        // Nothing is decided until four digits are in the current code; with two digits typed the
        // method returns right after the superclass call.
        if (getCurrentCode().length() < 4)
            return;

        // A four-digit entry is ignored while isVibration() reports true.
        if (isVibration())
            return;

        if (mNewCode == null) {
            // Moves the first entry aside and empties the current code so the same four slots can
            // be reused for the confirmation; setCountEnteredDigits then refreshes the dots.
            mNewCode = getCurrentCode().toString();
            setCurrentCode(new StringBuilder());

            if (isViewAttached())
                getView().setHeadText(R.string.pin_enter_new_code_again_create);

            setCountEnteredDigits();

        } else if (mNewCode.equals(getCurrentCode().toString())){

            // Save the PIN off the main thread
            Completable.fromAction(() -> getPreferences().setPin(mNewCode))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> { }, throwable -> executeCryptoNullException());

            // The save above runs on a new thread and the steps below do not wait for it; a
            // failure of setPin is delivered on the main thread to executeCryptoNullException. The
            // sign-up event is logged as successful as soon as the two entries match.
            Logger.logAnswers(() -> Answers.getInstance().logSignUp(new SignUpEvent().putSuccess(true)));

            // Fingerprint is offered only when the compatibility check passes; otherwise
            // fingerprint use is stored as off and the drawer opens directly.
            if (mFingerprintUtils.checkFingerprintCompatibility()) {
                if (isViewAttached()) {
                    // The first callback enables fingerprint only if the sensor is READY at that
                    // moment; otherwise it shows a notice whose OK button opens the drawer with
                    // fingerprint stored as off. The second callback stores fingerprint as off and
                    // opens the drawer.
                    getView().showDialog(new DialogObject(R.string.pin_fingerprint_question, view -> {
                        if (mFingerprintUtils.isSensorStateAt(SensorState.READY)) {
                            getPreferences().setUsingFingerprint(true);
                            startDrawerActivity();
                        } else if (isViewAttached()) {
                            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE,
                                    R.string.pin_sensor_unready, R.string.ok, view1 -> {
                                startDrawerActivity();
                                getPreferences().setUsingFingerprint(false);
                            }));
                        }
                    }, view -> {
                        getPreferences().setUsingFingerprint(false);
                        startDrawerActivity();
                    }));
                }
            } else {
                getPreferences().setUsingFingerprint(false);
                startDrawerActivity();
            }

        } else {
            if (isViewAttached())
                getView().startVibration();
        }
    }

    /**
     * Clears the background listener's flag for showing the PIN screen, then opens the drawer and
     * finishes this screen; it does nothing when no view is attached.
     */
    private void startDrawerActivity() {
        if (isViewAttached()) {
            getBackgroundUpdateListener().setShouldShowPinScreen(false);
            getView().startDrawer();
            getView().finish();
        }
    }

    @Override
    public void onPostExecute() {
        super.onPostExecute();
        Logger.log(TAG, "onPostExecute() called");
        // Dropping the first entry makes a mismatch restart creation from the beginning. For
        // example, 1234 followed by 1243 asks for a new first PIN, not another confirmation.
        mNewCode = null;

        if (isViewAttached())
            getView().setHeadText(R.string.pin_enter_new_code_create);
    }


    /**
     * Creation has no update step, and the remaining callbacks below only log.
     */
    @Override
    protected void startUpdate() {

    }

    @Override
    protected void checkedVersion(boolean isShowDialog) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + isShowDialog + "]");
    }

    @Override
    public void onErrorDeleteDevice(String message) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + message + "]");
    }

    @Override
    public void onAlarmMessage(AlarmEvent alarmEvent) {

        Logger.log(TAG, "onAlarmMessage() called with: message = [" + alarmEvent + "]");

    }

}
