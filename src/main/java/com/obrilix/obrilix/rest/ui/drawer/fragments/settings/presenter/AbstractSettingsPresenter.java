/*
 * Base presenter for the settings screen. It keeps the SOS phone slots, three collapsible tabs
 * (pin, audio and SOS) and feature availability in sync with the view, and it sends SOS, autostart
 * and token edits through the repository. Most actions first call backToConfig and then
 * setSosPhones, which reload the slot state from Configs and push it to the view, so unsent SOS
 * edits are dropped; tab changes end with notifyTabs. Network calls run on the executor, deliver
 * on the main thread, and are tracked in one CompositeDisposable that destroy clears. Subclasses
 * supply the loading display, the dialogs and the log-out hand-off.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter;

import android.util.Pair;
import android.util.SparseArray;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceEditAutostartSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserEditSosSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserEditTokenSpecification;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.fingerprint.FingerprintUtils;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

abstract class AbstractSettingsPresenter extends PresenterBase<SettingsViewContract>
        implements SettingsPresenter {

    private static final String TAG = SettingsPresenterDrawerImpl.class.getSimpleName();

    /**
     * Collects every request subscription so destroy can cancel any that is still in flight.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Each request also keeps its own handle; editAutostart and editPhone check theirs to ignore a
     * new request while the previous one is running, and the callbacks dispose the handle once the
     * result is handled.
     */
    private Disposable mDisposableEditAutostart;
    private Disposable mDisposableEditSosPhone;
    private Disposable mDisposableEditToken;

    private Preferences mPreferences;
    private Configs mConfigs;
    private FingerprintUtils mFingerprintUtils;
    private RoomSupportMessageDao mMessageDao;

    private List<Car> mCars;

    /**
     * Open or closed state of the three expandable tabs; onSettings gives the chosen tab the
     * no-argument setState and closes the other two, and notifyTabs sends all three to the view.
     */
    private SettingsTabState mStatePin;
    private SettingsTabState mStateAudio;
    private SettingsTabState mStateSos;

    /**
     * Maps a slot index to a pair of (number shown, SosResult); backToConfig rebuilds it from
     * Configs and setSosNumber changes it on each keystroke.
     */
    private SparseArray<Pair<String, SosResult>> mSparseArray;

    /**
     * Set from outside through setShouldEditSos; when true, viewIsReady opens the SOS tab and
     * focuses slot 0.
     */
    private boolean mShouldEditSos;

// ----------------------------- Конструктор -------------------------------------------------- //

    AbstractSettingsPresenter(ObjectManager objectManager) {
        super(objectManager);
        mStatePin = new SettingsTabState();
        mStateAudio = new SettingsTabState();
        mStateSos = new SettingsTabState();

        mPreferences = objectManager.getPreferences();
        mConfigs = objectManager.getConfigs();
        mFingerprintUtils = objectManager.getFingerprintUtils();
        mMessageDao = objectManager.getMessageDao();
        mSparseArray = new SparseArray<>();

        mCompositeDisposable = new CompositeDisposable();
    }

// ----------------------------- Методы для переопределения ----------------------------------- //

    @Override
    public void destroy() {
        super.destroy();
        // Disposing cancels any outstanding requests so their callbacks no longer run after the
        // presenter is destroyed.
        mCompositeDisposable.dispose();
    }

// -------------------------------------- Lifecycle ------------------------------------------- //

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        if (!isViewAttached()) return;

        // backToConfig must run before setSosPhones so the view is filled from the stored
        // configuration and not from leftover slot state.
        backToConfig();

        setSosPhones();
        getView().setAudioChecked(mPreferences.getAudio());

        // All tabs start closed; the SOS tab is reopened only when mShouldEditSos is set.
        setTabsClose();

        if (mFingerprintUtils.checkFingerprintCompatibility()) {
            getView().showFingerprintSwitch();
            getView().setFingerprintSwitch(mPreferences.isUsingFingerprint());
        }

        if (mShouldEditSos) {
            mStateSos.setState(SettingsState.OPEN);
            getView().setFocus(0);
        }
        notifyTabs();

        // Feature gating adds up: no cars disables sort labels, autostart and delegation; cars
        // without connected users still disable delegation; master mode also disables SOS.
        if (mCars == null || mCars.isEmpty()) {
            getView().setNotEnableSortLabels();
            getView().setNotEnableAutostart();
            getView().setNotEnableDelegationManagement();
        }

        if (!isCanDelegate()) {
            getView().setNotEnableDelegationManagement();
        }

        if (mConfigs.isMasterMode()) {
            getView().setNotEnableSortLabels();
            getView().setNotEnableAutostart();
            getView().setNotEnableSos();
            getView().setNotEnableDelegationManagement();
        }
    }

    /**
     * Returns true as soon as any car has at least one connected user; a null list gives false,
     * and an empty list falls through to false.
     */
    private boolean isCanDelegate() {
        if (null == mCars) {
            return false;
        }
        for (Car car : mCars) {
            if (!car.getConnectedUsers().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSwitchAudio(boolean b) {
        Logger.log(TAG, "onSwitchAudio() called with: b = [" + b + "]");
        mPreferences.setAudio(b);
    }

    @Override
    public void setSosNumber(int id, String sequence) {
        Logger.log(TAG, "setSosNumber() called with: id = [" + id + "], sequence = [" + sequence + "]");
        // A value equal to what the slot already holds is ignored, so the same text never triggers
        // a repeat request.
        if (sequence.equals(mSparseArray.get(id).first)) return;
        SosResult result = SosResult.NONE;

        // POSITIVE marks a value that matches the saved config number; any other value stays NONE
        // until a request settles it.
        if (sequence.equals(mConfigs.getSosNumbers().get(id))) {
            result = SosResult.POSITIVE;
        }

        mSparseArray.setValueAt(id, new Pair<>(sequence, result));
        if (isViewAttached()) getView().setSosResult(id, result);
        // Only two lengths trigger a request. Ten characters sends the number unless it equals the
        // saved one, and an empty value deletes the slot if the config holds a number. For
        // example, nine typed digits only update the view; the tenth digit calls editPhone(id,
        // seq, false).
        if (sequence.length() == 10) {
            if (result == SosResult.POSITIVE) return;
            editPhone(id, sequence, false);
        } else if (sequence.length() == 0) {
            if (!mConfigs.getSosNumbers().get(id).equals(""))
                editPhone(id, "", true);
        }
    }

    /**
     *
     * @param id - номер sosPhoneNumber
     */
    @Override
    public void onFocusChanged(int id) {
        Logger.log(TAG, "onFocusChanged() called with: id = [" + id + "]");

        // Any focus change discards unsent edits in every slot, then restores the focused slot's
        // text and result.
        backToConfig();
        setSosPhones();

        if (!isViewAttached()) return;
        getView().setPhoneMask(id, mSparseArray.get(id).first);
        getView().setSosResult(id, mSparseArray.get(id).second);
    }

    @Override
    public void onRequestAutostart(int code) {
        Logger.log(TAG, "onRequestAutostart() called with: result = [" + code + "]");
        // Only result code 0 triggers the autostart update; every other code is ignored.
        if (code == 0) editAutostart();
    }

    @Override
    public void onSwitchUseFingerprint(boolean isChecked) {
        Logger.log(TAG, "onSwitchUseFingerprint() called with: b = [" + isChecked + "]");
        mPreferences.setUsingFingerprint(isChecked);
    }

    @Override
    public void onPinChange() {
        Logger.log(TAG, "onPinChange() called");
        if (isViewAttached()) getBackgroundUpdateListener().setShouldShowPinScreen(false);
        if (isViewAttached()) getView().startPinUpdateActivity();
    }

    @Override
    public void onSettings(SettingsCommand settingsCommand) {
        Logger.log(TAG, "onSettings() called with: command = [" + settingsCommand + "]");
        Logger.logAnswers(() -> Answers.getInstance().logContentView(
                new ContentViewEvent().putCustomAttribute("Настройки", String.valueOf(settingsCommand))));

        // Hiding the keyboard and clearing focus before reloading means a half-typed SOS number is
        // discarded, not submitted.
        if (isViewAttached()) getView().hideKeyboard();
        if (isViewAttached()) getView().clearFocus();

        backToConfig();
        setSosPhones();

        // Commands that launch an activity close all tabs first; PIN, AUDIO and SOS give the
        // chosen tab the no-argument setState and close the other two; LOG_OUT only asks for
        // confirmation.
        switch (settingsCommand) {
            case SORT_BUTTONS:
                setTabsClose();
                if (isViewAttached()) getBackgroundUpdateListener().setShouldShowPinScreen(false);
                if (isViewAttached()) getView().startSortButtonsActivity();
                break;
            case AUTOSTART:
                setTabsClose();
                if (isViewAttached()) getBackgroundUpdateListener().setShouldShowPinScreen(false);
                if (isViewAttached()) getView().startAutostartActivity();
                break;
            case PIN:
                mStatePin.setState();
                mStateAudio.setState(SettingsState.CLOSE);
                mStateSos.setState(SettingsState.CLOSE);
                break;
            case AUDIO:
                mStatePin.setState(SettingsState.CLOSE);
                mStateAudio.setState();
                mStateSos.setState(SettingsState.CLOSE);
                break;
            case SOS:
                mStatePin.setState(SettingsState.CLOSE);
                mStateAudio.setState(SettingsState.CLOSE);
                mStateSos.setState();
                break;
            case AGREEMENT:
                setTabsClose();
                Logger.logAnswers(() -> Answers.getInstance().logContentView(
                        new ContentViewEvent().putCustomAttribute("Элементы", "Пользовательское соглашение")));
                if (isViewAttached()) getBackgroundUpdateListener().setShouldShowPinScreen(false);
                if (isViewAttached()) getView().startAgreementActivity(false);
                break;
            case DELEGATE:
                setTabsClose();
                if (isViewAttached()) getBackgroundUpdateListener().setShouldShowPinScreen(false);
                if (isViewAttached()) getView().startDelegateActivity(mCars);
                break;
            case LOG_OUT:
                // The dialog's positive action runs editToken, so log-out continues only if that
                // server request succeeds.
                showDialog(new DialogObject(R.string.settings_log_out_warning, view -> editToken(), null));
                setTabsClose();
                break;
        }
        // Runs for every command so the view reflects the tab states set above.
        notifyTabs();
    }

    /**
     * Local data is wiped on the executor without waiting for it; the drawer component is released
     * and onLogOut is called at once on the current thread.
     */
    private void logOut() {
        Completable.complete().subscribeOn(Schedulers.from(getExecutor()))
                .subscribe(() -> {
                    mPreferences.setNull();
                    mMessageDao.nukeTable();
                });

        if (isViewAttached()) getView().releaseDrawerComponent();
        getBackgroundUpdateListener().setShouldShowPinScreen(false);
        onLogOut();
    }

    private void editToken() {
        startLoading(true);
        // Starting from a single value means the token request is built and executed inside the
        // chain on the executor thread, not on the caller's thread.
        mDisposableEditToken = Flowable.just("")
                .flatMap(s -> getRepository().query(new UserEditTokenSpecification(s)))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanStringPair -> {
                    startLoading(false);
                    // A true first element means the server accepted the change and log-out
                    // continues; otherwise the second element is the error text shown to the user.
                    if (booleanStringPair.first) {
                        logOut();
                    } else {
                        final String error = (String) booleanStringPair.second;
                        Logger.logAnswers(() -> Answers.getInstance().logCustom(
                                new CustomEvent("Ошибки").putCustomAttribute("Запросы", "user edit token: " + error)));
                        showDialog(new DialogObject(DialogTitle.NEGATIVE, error));
                    }
                    // The subscription disposes its own handle once the single result has been
                    // handled.
                    mDisposableEditToken.dispose();
                }, throwable -> {
                    mDisposableEditToken.dispose();
                    throwable.printStackTrace();
                    startLoading(false);
                    showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
                });
        mCompositeDisposable.add(mDisposableEditToken);
    }

    /**
     * Rebuilds every slot from Configs: a null list becomes three empty slots, non-empty numbers
     * get POSITIVE and empty ones get NONE. For example, the config ["9001234567", ""] gives slot
     * 0 POSITIVE and slot 1 NONE.
     */
    void backToConfig() {
        List<String> configSosNumbers = mConfigs.getSosNumbers();
        if (configSosNumbers == null) {
            configSosNumbers = new ArrayList<>();
            configSosNumbers.add("");
            configSosNumbers.add("");
            configSosNumbers.add("");
        }

        for (int i = 0, size = configSosNumbers.size(); i < size; i++) {
            String number = configSosNumbers.get(i);
            SosResult result = SosResult.NONE;

            if (!number.equals("")) {
                result = SosResult.POSITIVE;
            }
            mSparseArray.put(i, new Pair<>(number, result));
        }
    }

    /**
     * Pushes every slot's number and result to the view, and does nothing when no view is
     * attached.
     */
    void setSosPhones() {
        if (!isViewAttached()) return;
        for (int i = 0, size = mSparseArray.size(); i < size; i++) {
            final int id = i;
            Pair<String, SosResult> pair = mSparseArray.get(i);
            getView().setPhone(id, pair.first, pair.second);
        }
    }

    private void setTabsClose() {
        mStateAudio.setState(SettingsState.CLOSE);
        mStatePin.setState(SettingsState.CLOSE);
        mStateSos.setState(SettingsState.CLOSE);
    }

    private void notifyTabs() {
        if (isViewAttached()) {
            getView().setTabs(mStatePin.getState(), mStateAudio.getState(), mStateSos.getState(), mPreferences.getAudio());
        }
    }

    /**
     * A call made while a previous SOS edit is still running is dropped, not queued; isDelete only
     * selects the messages and the rollback path in the handlers.
     */
    private void editPhone(int id, String sequence, boolean isDelete) {
        if (mDisposableEditSosPhone != null && !mDisposableEditSosPhone.isDisposed()) return;
        Logger.log(TAG, "editPhone() called with: id = [" + id + "], number = [" + sequence + "], isDelete = [" + isDelete + "]");

        if (isViewAttached()) getView().hideKeyboard();
        startLoading(true);
        mDisposableEditSosPhone = getRepository().query(new UserEditSosSpecification(id, sequence))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanStringPair -> {
                            // On success the slot is stored as sent; handleSuccess then copies it
                            // into the config list, and backToConfig marks it POSITIVE.
                            if (booleanStringPair.first) mSparseArray.put(id, new Pair<>(sequence, SosResult.NONE));
                            handleSuccess(id, booleanStringPair.first, isDelete, booleanStringPair.second);
                        },
                        throwable -> handleThrowable(id, throwable, isDelete));
        mCompositeDisposable.add(mDisposableEditSosPhone);
    }

    /**
     * A failed delete rolls every slot back to the config; a failed set keeps the typed text and
     * marks that slot NEGATIVE.
     */
    private void handleThrowable(int id, Throwable throwable, boolean isDelete) {
        mDisposableEditSosPhone.dispose();
        throwable.printStackTrace();

        if (isDelete) {
            backToConfig();
        } else {
            if (isViewAttached())
                getView().setSosResult(id, SosResult.NEGATIVE);
        }
        setSosPhones();

        int stringRes = isDelete ? R.string.settings_delete_error : R.string.settings_error;
        startLoading(false);
        showDialog(new DialogObject(DialogTitle.NEGATIVE, stringRes));
        if (isViewAttached()) getView().clearFocus();
    }

    private void handleSuccess(int id, boolean isSuccess, boolean isDelete, Object object) {
        mDisposableEditSosPhone.dispose();
        startLoading(false);

        if (isSuccess) {
            int stringRes = isDelete ? R.string.settings_delete : R.string.settings_success;
            showDialog(new DialogObject(DialogTitle.POSITIVE, stringRes));
            // Writes the accepted number into the list that Configs returned, so later
            // backToConfig calls treat it as saved.
            mConfigs.getSosNumbers().set(id, mSparseArray.get(id).first);
            backToConfig();
        } else {
            final String error = (String) object;
            Logger.logAnswers(() -> Answers.getInstance().logCustom(
                    new CustomEvent("Ошибки").putCustomAttribute("Запросы", "user edit sos: " + error)));
            int stringRes = isDelete ? R.string.settings_delete_error : R.string.settings_error;
            showDialog(new DialogObject(DialogTitle.NEGATIVE, stringRes));
            // Same rollback split as handleThrowable: deletes revert to the config, while sets
            // keep their text with a NEGATIVE mark.
            if (isDelete) {
                backToConfig();
            } else {
                if (isViewAttached())
                    getView().setSosResult(id, SosResult.NEGATIVE);
            }
        }
        setSosPhones();
        if (isViewAttached()) getView().clearFocus();
    }

    /**
     * Sends the autostart runtime stored in Configs and is ignored while a previous autostart
     * request is running; a false result shows the server's error text, and a throwable shows the
     * generic server error.
     */
    private void editAutostart() {
        if (mDisposableEditAutostart != null && !mDisposableEditAutostart.isDisposed()) return;

        Logger.log(TAG, "editAutostart() called");

        startLoading(true);
        mDisposableEditAutostart = getRepository().query(new DeviceEditAutostartSpecification(mConfigs.getAutostartRuntime()))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanStringPair -> {
                    if (!booleanStringPair.first) {
                        final String error = (String) booleanStringPair.second;
                        Logger.logAnswers(() -> Answers.getInstance().logCustom(
                                new CustomEvent("Ошибки").putCustomAttribute("Запросы", "device edit autostart: " + error)));
                        showDialog(new DialogObject(DialogTitle.NEGATIVE, error));
                    }
                    startLoading(false);
                    mDisposableEditAutostart.dispose();
                }, throwable -> {
                    startLoading(false);
                    throwable.printStackTrace();
                    showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
                    mDisposableEditAutostart.dispose();
                });
        mCompositeDisposable.add(mDisposableEditAutostart);
    }

// --------------------------------- Методы ----------------------------------------------- //

    protected abstract void startLoading(boolean b);

    @Override
    public void setShouldEditSos(boolean shouldEditSos) {
        mShouldEditSos = shouldEditSos;
    }

    @Override
    public void setCars(List<Car> cars) {
        // Stored as given; viewIsReady and isCanDelegate read it and DELEGATE passes it to the
        // view, so it must be set before the view is ready to affect the initial gating.
        mCars = cars;
    }

    /**
     * Called at the end of logOut, after the local data wipe has been scheduled.
     */
    protected abstract void onLogOut();

    /**
     * Subclasses decide how a DialogObject is presented; every success and error message in this
     * class goes through it.
     */
    @Override
    abstract protected void showDialog(DialogObject dialogObject);
}
