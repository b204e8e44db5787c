/*
 * Drives the settings screen in demo mode, where most actions only log their call. The view is
 * stored by attachView and cleared by detachView, and getView returns whatever is held, so every
 * view call assumes attachView came first. viewIsReady closes the three tabs and sets result 1.
 * onSettings opens the agreement screen, asks the user to confirm log out, or shows a demo notice
 * for any other command. Dialogs go either onto the shared drawer command subject or straight to
 * the view, chosen by the isDrawer flag given to the constructor.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter;

import android.util.Pair;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsViewContract;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import io.reactivex.subjects.Subject;

import java.util.List;

public class SettingsPresenterDemoImpl implements SettingsPresenter {

    private static final String TAG = SettingsPresenterDemoImpl.class.getSimpleName();

    private BackgroundUpdateListener mListener;

    private SettingsViewContract mView;

    /**
     * Shared drawer command stream taken from the ObjectManager; when running inside the drawer,
     * dialogs are pushed here as a command type paired with its payload.
     */
    private Subject<Pair<DrawerCommandType, Object>> mSubject;

    /**
     * Chooses where showDialog sends a dialog: true routes it through mSubject, false calls the
     * view directly.
     */
    private boolean mIsDrawer;

    public SettingsPresenterDemoImpl(ObjectManager objectManager, boolean isDrawer) {
        mIsDrawer = isDrawer;
        mSubject = objectManager.getDrawerCommandTypeSubject();
        mListener = objectManager.getBackgroundUpdateListener();
    }

    @Override
    public void onErrorDeleteDevice(String message) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + message + "]");
    }

    @Override
    public void onAlarmMessage(AlarmEvent message) {
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + message + "]");
    }

    @Override
    public void onResume() {
        Logger.log(TAG, "onResume() called");
    }

    @Override
    public void onPause() {
        Logger.log(TAG, "onPause() called");
    }

    @Override
    public void attachView(SettingsViewContract view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        // The tabs are closed before the result is set, and neither call checks for a null view.
        setTabsClose();
        getView().setResult(1);
    }

    @Override
    public void destroy() {
        Logger.log(TAG, "destroy() called");
    }

    @Override
    public void onPinResult(int result) {
        Logger.log(TAG, "onPinResult() called with: result = [" + result + "]");
    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
        getView().finish();
    }

    @Override
    public void onSettings(SettingsCommand command) {
        Logger.log(TAG, "onSettings() called with: command = [" + command + "]");
        switch (command) {
            case AGREEMENT:
                getView().startAgreementActivity(true);
                break;
            case LOG_OUT:
                // logOut runs from the dialog's callback, so nothing changes until the user
                // confirms.
                showDialog(new DialogObject(R.string.settings_log_out_warning, view -> logOut(), null));
                break;
            default:
                // Any command other than AGREEMENT and LOG_OUT ends here, so demo users only see a
                // notice.
                showDialog(new DialogObject(R.string.demo_settings_dialog, R.string.ok, null));
                break;
        }
    }

    private void logOut() {
        Logger.log(TAG, "logOut() called");
        // Result 0 is set, the drawer component is released and the pin screen is turned off on
        // the shared background listener, all before the view finishes.
        getView().setResult(0);
        getView().releaseDrawerComponent();
        mListener.setShouldShowPinScreen(false);
        getView().finish();
    }

    @Override
    public void onSwitchAudio(boolean b) {
        Logger.log(TAG, "onSwitchAudio() called with: b = [" + b + "]");
    }

    @Override
    public void setSosNumber(int resId, String number) {
        Logger.log(TAG, "setSosNumber() called with: id = [" + resId + "], sequence = [" + number + "]");
    }

    private void showDialog(DialogObject dialogObject) {
        if (mIsDrawer) {
            mSubject.onNext(new Pair<>(DrawerCommandType.DIALOG, dialogObject));
        } else {
            getView().showDialog(dialogObject);
        }
    }

    @Override
    public void onFocusChanged(int focus) {
        Logger.log(TAG, "onFocusChanged() called with: id = [" + focus + "]");
    }

    @Override
    public void onRequestAutostart(int isRun) {
        Logger.log(TAG, "onRequestAutostart() called with: result = [" + isRun + "]");
    }

    @Override
    public void onSwitchUseFingerprint(boolean b) {
        Logger.log(TAG, "onSwitchUseFingerprint() called with: b = [" + b + "]");
    }

    @Override
    public void onPinChange() {
        Logger.log(TAG, "onPinChange() called");
    }

    @Override
    public void setShouldEditSos(boolean shouldEditSos) {
        Logger.log(TAG, "setShouldEditSos() called with: shouldEditSos = [" + shouldEditSos + "]");
    }

    @Override
    public void setCars(List<Car> cars) {
        Logger.log(TAG, "setCars() called with: cars = [" + cars + "]");
    }

    @Override
    public void onRequestDelegate(int result) {
        Logger.log(TAG, "onRequestDelegate() called with: result = [" + result + "]");
    }

    /**
     * Returns the held view without a null check, so callers in this class rely on attachView
     * having run and detachView not yet.
     */
    public SettingsViewContract getView() {
        return mView;
    }

    private void setTabsClose() {
        // All three tab states are set to CLOSE; the final false flag is passed through for the
        // view to interpret.
        getView().setTabs(SettingsState.CLOSE, SettingsState.CLOSE, SettingsState.CLOSE, false);
    }
}
