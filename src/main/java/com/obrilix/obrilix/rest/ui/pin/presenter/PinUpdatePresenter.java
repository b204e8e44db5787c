/*
 * Changes an existing PIN in three stages: the current PIN must be typed and must match the stored
 * one, then a new four-digit PIN is typed, then it is typed again. mIsCodeEntered records that the
 * first stage passed, and mNewCode holds the new PIN between the last two stages. Any mismatch
 * makes the view vibrate, and onPostExecute resets only the new-PIN stages. Pausing, a
 * delete-device error or an alarm message closes the screen.
 */
package com.obrilix.obrilix.rest.ui.pin.presenter;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.utils.encryption.CryptoNullException;

public class PinUpdatePresenter extends AbstractPinPresenter {

    private static final String TAG = PinUpdatePresenter.class.getSimpleName();

    private String mNewCode;

    /**
     * Becomes true once the current PIN is verified and is never reset here, so later mismatches
     * never ask for the old PIN again.
     */
    private boolean mIsCodeEntered = false;

    public PinUpdatePresenter(ObjectManager objectManager) {
        super(objectManager);
    }

    @Override
    public void onPause() {
        Logger.log(TAG, "onPause() called");
        if (isViewAttached())
            getView().finish();
    }

    @Override
    public void viewIsReady() {
        super.viewIsReady();
        if (isViewAttached())
            getView().showCancelButton();
        int message;
        // The header is chosen from the stage: verify the old PIN, type a new one, or repeat it.
        if (!mIsCodeEntered) {
            message = R.string.pin_enter_code_change;
        } else if (mNewCode == null) {
            message = R.string.pin_enter_new_code_change;
        } else {
            message = R.string.pin_enter_new_code_again_change;
        }
        if (isViewAttached())
            getView().setHeadText(message);
    }

    @Override
    public void onButton(int i) {
        super.onButton(i);
        Logger.log(TAG, "onButton() called");
        if (getCurrentCode().length() < 4)
            return;

        if (isVibration())
            return;

        if (!mIsCodeEntered) {

            String savedPin;

            try {
                // Reading the stored PIN can throw CryptoNullException; the handler then runs and
                // the entry is dropped without being compared.
                savedPin = getPreferences().getPin();
            } catch (CryptoNullException e) {
                executeCryptoNullException();
                return;
            }

            if (getCurrentCode().toString().equals(savedPin)) {
                mIsCodeEntered = true;
                setCurrentCode(new StringBuilder());

                if (isViewAttached())
                    getView().setHeadText(R.string.pin_enter_new_code_change);

                setCountEnteredDigits();

            } else {
                if (isViewAttached())
                    getView().startVibration();
            }
        } else {
            if (mNewCode == null) {
                mNewCode = getCurrentCode().toString();
                setCurrentCode(new StringBuilder());

                if (isViewAttached())
                    getView().setHeadText(R.string.pin_enter_new_code_again_change);

                setCountEnteredDigits();

            } else if (mNewCode.equals(getCurrentCode().toString())){
                // The flag is cleared before the save, and the view is finished whether or not
                // setPin threw.
                getBackgroundUpdateListener().setShouldShowPinScreen(false);

                try {
                    getPreferences().setPin(mNewCode);
                } catch (CryptoNullException e) {
                    executeCryptoNullException();
                }

                if (isViewAttached())
                    getView().finish();
            } else {
                if (isViewAttached())
                    getView().startVibration();
            }
        }
    }

    @Override
    public void onPostExecute() {
        super.onPostExecute();
        mNewCode = null;
        // mIsCodeEntered is kept, so after a mismatched confirmation only the new PIN is asked for
        // again. For example, with the old PIN verified, a new 5678 followed by 5687 brings back
        // the new-PIN prompt, not the old-PIN one.
        int message = !mIsCodeEntered ? R.string.pin_enter_code_change : R.string.pin_enter_new_code_change;
        if (isViewAttached())
            getView().setHeadText(message);
    }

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
        if (isViewAttached())
            getView().finish();
    }

    @Override
    public void onAlarmMessage(AlarmEvent alarmEvent) {

        Logger.log(TAG, "onAlarmMessage() called with: message = [" + alarmEvent + "]");
        if (isViewAttached())
            getView().finish();

    }

}
