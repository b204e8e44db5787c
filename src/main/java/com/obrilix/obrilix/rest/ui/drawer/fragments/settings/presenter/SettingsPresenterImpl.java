/*
 * Runs the settings presenter as a standalone screen, sending loading, dialogs and results
 * straight to the view and guarding each view call with isViewAttached. Resume and pause update
 * mShouldDoing after the parent's handling. Log out sets result 2 and finishes. A delegate request
 * passes its result on and, for 0, turns off the pin screen and finishes. A pin result of 0
 * reloads configuration and SOS phones.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

public class SettingsPresenterImpl extends AbstractSettingsPresenter {

    private static final String TAG = SettingsPresenterImpl.class.getSimpleName();

    /**
     * Starts false, becomes true in onResume and false again in onPause, each time after the
     * parent's method has run.
     */
    private boolean mShouldDoing;

    public SettingsPresenterImpl(ObjectManager objectManager) {
        super(objectManager);
        this.mShouldDoing = false;
    }

    @Override
    public void onAlarmMessage(AlarmEvent alarmEvent) {
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + alarmEvent + "]");
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mShouldDoing = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mShouldDoing = false;
    }

    @Override
    public void viewIsReady() {
        super.viewIsReady();
        // Result 1 is set only after the parent's viewIsReady has finished.
        if (isViewAttached()) getView().setResult(1);
    }

    @Override
    protected void onLogOut() {
        Logger.log(TAG, "onLogOut() called");
        if (isViewAttached()) getView().setResult(2);

        if (isViewAttached()) getView().finish();
    }

    @Override
    public void onPinResult(int result) {
        Logger.log(TAG, "onPinResult() called with: result = [" + result + "]");
        super.onPinResult(result);
        // Only result 0 reloads configuration and SOS phones, and only after the parent has
        // handled the result.
        if (result == 0) {
            backToConfig();
            setSosPhones();
        }
    }

    @Override
    public void onRequestDelegate(int result) {
        Logger.log(TAG, "onRequestDelegate() called with: result = [" + result + "]");
        if (isViewAttached()) getView().setResult(result);
        if (result == 0) {
            // Each step re-checks the view, so if it is detached partway through, the remaining
            // steps are skipped.
            if (isViewAttached()) getBackgroundUpdateListener().setShouldShowPinScreen(false);
            if (isViewAttached()) getView().finish();
        }
    }

    @Override
    protected void startLoading(boolean b) {
        Logger.log(TAG, "startLoading() called with: b = [" + b + "]");
        if (!isViewAttached()) return;
        if (b) getView().startLoading();
        else getView().stopLoading();
    }

    @Override
    protected void showDialog(DialogObject dialogObject) {
        Logger.log(TAG, "showDialog() called with: object = [" + dialogObject + "]");
        if (isViewAttached()) getView().showDialog(dialogObject);
    }
}
