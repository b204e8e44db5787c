/*
 * Runs the settings presenter inside the drawer, where loading, dialogs and log out are pushed as
 * command pairs onto the drawer command subject from the ObjectManager instead of reaching a view.
 * Shared settings behaviour comes from AbstractSettingsPresenter, and this class supplies those
 * output hooks. Each resume reloads configuration and SOS phones, while pin results, back presses
 * and alarm messages are only logged.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter;

import android.util.Pair;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import io.reactivex.subjects.Subject;

public class SettingsPresenterDrawerImpl extends AbstractSettingsPresenter {

    private static final String TAG = SettingsPresenterDrawerImpl.class.getSimpleName();

    /**
     * The subscriber to this subject carries out the LOADING, DIALOG and SETTINGS commands sent
     * from this class.
     */
    private Subject<Pair<DrawerCommandType, Object>> mSubject;

    public SettingsPresenterDrawerImpl(ObjectManager objectManager) {
        super(objectManager);
        mSubject = objectManager.getDrawerCommandTypeSubject();
    }

    @Override
    protected void startLoading(boolean b) {
        Logger.log(TAG, "startLoading() called with: b = [" + b + "]");
        mSubject.onNext(new Pair<>(DrawerCommandType.LOADING, b));
    }

    @Override
    protected void showDialog(DialogObject dialogObject) {
        Logger.log(TAG, "showDialog() called with: object = [" + dialogObject + "]");
        mSubject.onNext(new Pair<>(DrawerCommandType.DIALOG, dialogObject));
    }

    @Override
    protected void onLogOut() {
        Logger.log(TAG, "onLogOut() called");
        // Log out is sent as a SETTINGS command carrying a SettingLogOutObject, leaving the actual
        // log out to the subject's subscriber.
        mSubject.onNext(new Pair<>(DrawerCommandType.SETTINGS, new SettingLogOutObject()));
    }

    @Override
    public void onResume() {
        // The inherited helpers run in this order on every resume: configuration first, then SOS
        // phones.
        backToConfig();
        setSosPhones();
    }

    @Override
    public void onPause() {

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
    protected void checkedVersion(boolean isUpdated) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + isUpdated + "]");
    }

    @Override
    public void onPinResult(int result) {
        Logger.log(TAG, "onPinResult() called with: result = [" + result + "]");
    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
    }

    @Override
    public void onRequestDelegate(int result) {
        Logger.log(TAG, "onRequestDelegate() called with: result = [" + result + "]");
        // Only result 0 sends a SETTINGS command, and its payload is null; any other result is
        // only logged.
        if (result == 0) {
            mSubject.onNext(new Pair<>(DrawerCommandType.SETTINGS, null));
        }
    }
}
