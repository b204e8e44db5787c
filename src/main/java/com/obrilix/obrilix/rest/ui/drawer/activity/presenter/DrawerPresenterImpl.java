/*
 * Drives a drawer screen that holds the user's car list and the chosen car, and routes commands
 * that fragments push through a shared subject. A successful user-config load picks a car and
 * starts a chain on background threads: device set, then device settings, then device state. Each
 * step reports back on the main thread and restarts the background updater when it ends. Command
 * results from a second subject are shown with their own hide timers and filtered by the chosen
 * car's set of pending button types. Most view calls are guarded by `mShouldDoing`, which
 * `onResume` sets and `onPause` clears, and by `isViewAttached()`. `destroy` disposes the shared
 * composite.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.presenter;

import android.util.Pair;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.factories.DownButtonFactory;
import com.obrilix.obrilix.rest.factories.DrawerFragmentFactory;
import com.obrilix.obrilix.rest.factories.UpButtonFactory;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResultType;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.models.cars.ConnectedUser;
import com.obrilix.obrilix.rest.repositories.device_repository.DeviceRepository;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceEditKickUserSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceGetSettingsSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceGetStateSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceSetSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceSetTestActivateSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserEditTokenSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserGetConfigSpecification;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerViewContract;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarShowDialogObject;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainButtonClickObject;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainExplanationObject;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainPaymentObject;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainShowCommandResultObject;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainShowDialogObject;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainFragment;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCodeMode;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Every subscription it starts is added to `mCompositeDisposable`, except the command-result
 * timers (kept in `mCommandResultDisposableMap`) and the double-back timer. Each one-shot request
 * disposes itself when its result arrives.
 */
public class DrawerPresenterImpl extends PresenterBase<DrawerViewContract> implements DrawerPresenter {
    private static final String TAG = DrawerPresenterImpl.class.getSimpleName();

    /**
     * True only between a completed `onResume` (session present, no close request) and the next
     * `onPause`. It gates loading spinners, dialogs, toolbar updates and fragment swaps, so
     * nothing visible changes while the screen is paused.
     */
    private boolean mShouldDoing = false;
    /**
     * The two-second window timer of `doubleBack`. When it is non-null and not disposed, a first
     * back press has been recorded.
     */
    private Disposable mDisposableBack;

    private Configs mConfigs;
    private Preferences mPreferences;
    private UpButtonFactory mUpButtonFactory;
    private DownButtonFactory mDownButtonFactory;
    private DrawerFragmentFactory mDrawerFragmentFactory;
    private DrawerFragment mDrawerFragment;
    /**
     * Toggled by `onAbout` and reset to `CLOSE` whenever a car is chosen from the choose-car
     * dialog.
     */
    private AboutState mAboutState;
    /**
     * Replaced only by a successful user-config response. Background steps read and write it
     * inside `synchronized (this)`. `onBackPressed` treats null as "no cars loaded yet".
     */
    private List<Car> mCars;
    private CompositeDisposable mCompositeDisposable;
    private DeviceRepository mDeviceRepository;
    private Disposable mDisposableMessages;
    private Disposable mDisposableState;
    private Disposable mDisposableKickUser;
    private Disposable mDisposableUserGetSettings;
    private Disposable mDisposableDeviceGetSettings;
    private Disposable mDisposableEditToken;
    private Disposable mDisposableDeviceSet;
    private Disposable mDisposableSetTestActivate;
    private Disposable mDisposableTestRemainingTime;
    /**
     * Consumed once: the first device-state response clears it and opens the support screen.
     */
    private boolean mIsFromPush;
    private Disposable mDisposableGetState;
    /**
     * Set either from the stored index in `getUserSettings` or from a car picked in the choose-car
     * dialog in `setChosenCar`. Its pending-command set decides which command results are shown.
     */
    private Car mChosenCar;
    /**
     * Each shown command result maps to the timer that hides it. An entry is removed when its
     * timer completes or when the user taps the result. `destroy` clears the whole map.
     */
    private Map<CommandResult, Disposable> mCommandResultDisposableMap;

    private String mTestPhone;
    private String mTestPassword;
    /**
     * Marks a pin check opened for a single button command (`MAIN_CHECK_CMD`), as opposed to the
     * start-up pin check (`MAIN_CHECK`). `onPinResult`, `onBackPressed` and `onPause` branch on
     * it.
     */
    private boolean mIsPinCheckCmdShow = false;
    /**
     * The button whose command is sent once the command pin check returns 0.
     */
    private UpButton mUpButtonForCommand;
    /**
     * `mType`, `mSize` and `mParams` hold the last explanation request and are passed back to the
     * view on every `closePinCheck` call.
     */
    private UpButtonType mType;
    private UpButtonSize mSize;
    private int[] mParams;
    /**
     * Set whenever the server error is shown on the main menu. The next `closeServerError` then
     * reloads user settings.
     */
    private boolean mIsShouldShowError = false;
    /**
     * Message from `onErrorDeleteDevice`. The next user-config load shows it as a dialog, or
     * passes it to the car detail screen when the list is empty.
     */
    private String mMessage;
    /**
     * Deferred switch to the main menu, requested while paused and applied by the next `onResume`.
     */
    private boolean mShouldReplaceMain = false;

    /**
     * Copies its collaborators from the object manager and subscribes to both subjects at once.
     * Commands are therefore handled from construction on, before `viewIsReady` creates the first
     * fragment.
     */
    public DrawerPresenterImpl(ObjectManager objectManager, Subject<CommandResult> commandResultSubject, boolean isFromPush) {
        super(objectManager);

        mPreferences = objectManager.getPreferences();
        mDrawerFragmentFactory = objectManager.getDrawerFragmentFactory();
        mConfigs = objectManager.getConfigs();
        mUpButtonFactory = objectManager.getUpButtonFactory();
        mDownButtonFactory = objectManager.getDownButtonFactory();

        mIsFromPush = isFromPush;

        mAboutState = AboutState.CLOSE;

        mCompositeDisposable = new CompositeDisposable();
        mDeviceRepository = objectManager.getDeviceRepository();

        mCommandResultDisposableMap = new ConcurrentHashMap<>();

        // `setChosenCar` runs on a new thread before the command reaches the main thread. The
        // chosen car, its device binding and its stored index are therefore updated before
        // `executeCommand` refreshes the toolbar and about panel.
        mCompositeDisposable.add(objectManager.getDrawerCommandTypeSubject()
                .observeOn(Schedulers.newThread())
                .doOnNext(this::setChosenCar)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::executeCommand));

        mCompositeDisposable.add(commandResultSubject
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commandResult -> {
                    // Results that arrive while no view is attached are dropped entirely: they are
                    // neither shown nor timed nor removed from the pending set.
                    if (!isViewAttached()) return;

                    // Up buttons are refreshed for every result on the main menu, even for results
                    // filtered out below.
                    if (mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
                        ((MainFragment) mDrawerFragment).notifyUpButtons();
                    }

                    if (mChosenCar == null) return;
                    // Only results for button types the chosen car recorded as sent (see the SENT
                    // branch in `executeMainCommand`) are shown. Anything else stops here after
                    // the refresh.
                    if (!mChosenCar.getSentButtonCommands().contains(commandResult.getButtonType())) return;

                    if (commandResult.getType() == CommandResultType.NOT_COMPLETED) {
                        // A not-completed result without a reason is logged with a fixed default
                        // text, so the error event always carries a message.
                        String reason = commandResult.getReason() == null ? "Команда не выполнена": commandResult.getReason();
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Команды", commandResult.getButtonType()
                                                + ": " + reason)));
                    }

                    // The hide timer starts before the result is shown; after `getTimeout()`
                    // seconds it removes the result again.
                    mCommandResultDisposableMap.put(commandResult, startCountdownCommandResult(commandResult));
                    // Removing the type means a second result for the same button is ignored until
                    // another SENT result adds it back.
                    mChosenCar.getSentButtonCommands().remove(commandResult.getButtonType());

                    getView().showCommandResult(commandResult);

                    // Engine sounds need the audio preference, a `START_STOP` button and a
                    // `COMPLETED` result. Status `ON` plays the on sound, `OFF` the off sound, and
                    // any other status plays nothing.
                    if (mPreferences.getAudio()
                            && commandResult.getButtonType() == UpButtonType.START_STOP
                            && commandResult.getType() == CommandResultType.COMPLETED) {
                        if (commandResult.getStatus() == UpButtonStatus.ON) getView().playEngineOn();
                        if (commandResult.getStatus() == UpButtonStatus.OFF) getView().playEngineOff();
                    }
                }));
    }

    /**
     * Keeps the support-message badge current. Each emission whose pair flag is true sets the
     * count to the size of the pair's list.
     */
    private void getMessagesCount() {
        // Only one messages subscription runs at a time. On error it is disposed and resubscribed
        // one second later.
        if (mDisposableMessages == null || mDisposableMessages.isDisposed()) {
            mDisposableMessages = mDeviceRepository
                    .getSupportMessages()
                    .subscribeOn(Schedulers.from(getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(booleanListPair -> {
                        if (!isViewAttached()) return;
                        // A false flag leaves the previously shown count unchanged.
                        if (booleanListPair.first) {
                            getView().setMessagesCount(booleanListPair.second.size());
                        }
                    }, throwable -> {
                        Crashlytics.logException(throwable);
                        throwable.printStackTrace();
                        mDisposableMessages.dispose();
                        // The error is delivered on the main thread because of `observeOn`, so
                        // this Handler posts the retry to the main looper.
                        new android.os.Handler().postDelayed(this::getMessagesCount, 1000);
                    });
            mCompositeDisposable.add(mDisposableMessages);
        }
    }

    /**
     * Polls the device state stream. The guard keeps one live subscription, and after an error it
     * disposes itself and resubscribes one second later.
     */
    private void getState() {
        if (mDisposableState != null && !mDisposableState.isDisposed()) return;
        mDisposableState = mDeviceRepository
                .getState()
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanIntegerPair -> {
                    if (!isViewAttached()) return;

                    // The pair's first value is used as a status code. 200 clears the server error
                    // and refreshes the config menu items, 204 logs out, and any other code shows
                    // the server error only while the main menu is current.
                    switch (booleanIntegerPair.first) {
                        case 200:
                            closeServerError();

                            notifyConfigMenu();
                            break;
                        case 204:
                            logOut();
                            break;
                        default:
                            if (mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
                                showServerError();
                            }
                            break;
                    }

                    // The service sound plays only if all hold: resumed, service status on in the
                    // config, no pin check showing, main menu current and audio enabled. Otherwise
                    // it is stopped on every emission.
                    if (mShouldDoing
                            && mConfigs.isServiceStatus()
                            && !getView().isPinCheckShowed()
                            && mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN
                            && mPreferences.getAudio()) {
                        getView().playService();
                    } else {
                        getView().stopPlayService();
                    }
                }, throwable -> {
                    Crashlytics.logException(throwable);
                    if (mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
                        showServerError();
                    }
                    mDisposableState.dispose();

                    new android.os.Handler().postDelayed(this::getState, 1000);
                });
        mCompositeDisposable.add(mDisposableState);
    }

    /**
     * The flag is set even when paused or detached, so the settings reload in `closeServerError`
     * still happens once the server answers again.
     */
    private void showServerError() {
        Logger.log(TAG, "showServerError() called");

        if (mShouldDoing && isViewAttached()) getView().showServerUnreachableError();
        mIsShouldShowError = true;
    }

    /**
     * Called after most successful responses to hide the unreachable-server error.
     */
    private void closeServerError() {
        Logger.log(TAG, "closeServerError() called");

        if (mShouldDoing && isViewAttached()) getView().closeServerUnreachableError();

        // The flag is cleared right after the reload starts. When the reload's own response calls
        // this method again, it sees false and does not start another reload.
        if (mIsShouldShowError) {
            getUserSettings();
        }
        mIsShouldShowError = false;
    }

    /**
     * Runs on the main thread and dispatches a drawer command by its type. The payload's expected
     * class depends on the type.
     */
    private void executeCommand(Pair<DrawerCommandType, ?> pair) {
        switch (pair.first) {
            case MAIN:
                executeMainCommand(pair);
                break;
            case CHOOSE_CAR:
                executeChooseCarCommand(pair);

                break;
            case EXPLANATION:
                Logger.log(TAG, "onExplanationDismiss() called");

                getView().closeExplanationDialog();

                break;
            case MY_CARS:
                Logger.log(TAG, "executeCommand: MY_CARS");

                // `MY_CARS` is handled like a car-detail result of 0: the main menu is shown now
                // if resumed, otherwise on the next resume.
                onRequestCarDetailResult(0);

                break;
            case PAYMENT:
                Logger.log(TAG, "executeCommand: PAYMENT");

                onDrawerMenuItemSelected(DrawerMenuItem.MAIN);

                break;
            case SETTINGS:
                Logger.log(TAG, "executeCommand: SETTINGS");

                // A null payload means success: the main menu is shown with a success dialog. Any
                // non-null payload logs the user out.
                if (pair.second == null) {
                    onDrawerMenuItemSelected(DrawerMenuItem.MAIN);

                    getView().showDialog(new DialogObject(DialogTitle.POSITIVE, R.string.delegate_car_success));
                } else {
                    logOut();
                }

                break;
            case LOADING:
                Logger.log(TAG, "DrawerPresenterImpl: LOADING");

                // The payload must be a non-null Boolean for this unboxing cast. True starts the
                // spinner. False re-enables fingerprint input before stopping it, the same order
                // used after every request in this class.
                boolean isShowing = (boolean) pair.second;
                if (isShowing) {
                    if (mShouldDoing) getView().startLoading();
                    break;
                }

                if (mShouldDoing) getView().readyFingerprint();
                if (mShouldDoing) getView().stopLoading();

                break;
            case DIALOG:
                Logger.log(TAG, "DrawerPresenterImpl: DIALOG");

                DialogObject dialogObject = (DialogObject) pair.second;
                getView().showDialog(dialogObject);

                break;
            default:
                break;
        }
    }

    /**
     * Clears both button factories and stops the pin screen and background updates. Only then, if
     * a view is attached, does it start the start screen and close this one. Without a view, only
     * the state is reset.
     */
    private void logOut() {
        Logger.logAnswers(() -> Answers.getInstance()
                .logLogin(new LoginEvent()
                        .putMethod("Выход из пользователя")
                        .putSuccess(false)));

        mUpButtonFactory.clear();
        mDownButtonFactory.clear();

        getBackgroundUpdateListener().setShouldShowPinScreen(false);
        getBackgroundUpdateListener().setShouldUpdate(false);

        if (isViewAttached()) {
            getView().releaseDrawerComponent();
            getView().startStartActivity();
            getView().finish();
        }
    }

    /**
     * Handles main-fragment payloads by their class. A payload of none of the listed classes is
     * ignored.
     */
    private void executeMainCommand(Pair<DrawerCommandType, ?> pair) {
        if (pair.second instanceof MainExplanationObject) {
            MainExplanationObject explanationObject = (MainExplanationObject) pair.second;
            Logger.log(TAG, "DrawerPresenterImpl: MAIN + " + explanationObject);

            // Stored so that later `closePinCheck` calls can restore the same explanation on the
            // view.
            mType = explanationObject.getType();
            mSize = explanationObject.getSize();
            mParams = explanationObject.getParams();

            // A button still `IN_WORK` gets the waiting dialog instead of the explanation. The
            // explanation itself is only shown while resumed.
            if (explanationObject.getButton().getStatus() != UpButtonStatus.IN_WORK) {
                if (mShouldDoing && isViewAttached())
                    getView().showExplanationDialog(mType, mSize, mParams);
            } else {
                if (isViewAttached())
                    getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.waiting));
            }
        } else if (pair.second instanceof MainShowCommandResultObject) {
            Logger.log(TAG, "executeMainCommand: showCommandResult");

            CommandResult commandResult = ((MainShowCommandResultObject) pair.second).getCommandResult();

            // Every shown result gets a hide timer, whatever its type.
            mCommandResultDisposableMap.put(commandResult, startCountdownCommandResult(commandResult));

            // A SENT result adds its button type to the chosen car's pending set. This lets the
            // constructor's subject handler accept the final result later, and `getDeviceState`
            // prunes the set. `mChosenCar` must be non-null here.
            if (commandResult.getType() == CommandResultType.SENT) {
                mChosenCar.getSentButtonCommands().add(commandResult.getButtonType());
            }

            if (isViewAttached()) getView().showCommandResult(commandResult);
        } else if (pair.second instanceof MainShowDialogObject) {
            Logger.log(TAG, "DrawerPresenterImpl: MAIN + " + pair.second);

            // The dialog's positive action opens the settings screen for editing SOS numbers with
            // the current car list. The negative action does nothing.
            getView().showDialog(new DialogObject(R.string.error_empty_sos_numbers,
                    R.string.nav_menu_settings,
                    view -> {
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logContentView(new ContentViewEvent()
                                        .putCustomAttribute("Меню", String.valueOf(DrawerMenuItem.SETTINGS))));

                        // The background listener's pin-screen flag is cleared before the settings
                        // activity starts, as before the other activity launches in this class
                        // except the phone call.
                        getBackgroundUpdateListener().setShouldShowPinScreen(false);
                        if (isViewAttached())
                            getView().startSettingsActivityEditSos(mCars);
                    },
                    R.string.cancel,
                    null));
        } else if (pair.second instanceof MainButtonClickObject) {
            Logger.log(TAG, "DrawerPresenterImpl: MAIN + " + pair.second);

            UpButton upButton = ((MainButtonClickObject) pair.second).getButton();

            // The view event is logged here only for buttons that skip the pin.
            if (!upButton.isNeedPin()) {
                Logger.logAnswers(() -> Answers.getInstance()
                        .logContentView(new ContentViewEvent()
                                .putCustomAttribute("Кнопки", String.valueOf(upButton.getType()))));
            }

            // Checks run in a fixed order: `IN_WORK` shows the waiting dialog, then a disabled
            // button shows a payment error, then a pin-protected button opens the command pin
            // check, and only after that is the action run.
            if (upButton.getStatus() == UpButtonStatus.IN_WORK) {
                if (isViewAttached())
                    getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.waiting));
            } else if (!upButton.isEnable()) {
                // Pay status 0 selects `main_error_pay_0`. Any other value, such as 1 or 2,
                // selects `main_error_pay_1`.
                int messageText = (mChosenCar.getPayStatus() == 0) ? R.string.main_error_pay_0:
                        R.string.main_error_pay_1;
                if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, messageText));
            } else if (upButton.isNeedPin()) {
                // The button is remembered and the command is sent from `onPinResult` when the pin
                // check returns 0.
                if (isViewAttached()) getView().startPinCheck(PinCodeMode.MAIN_CHECK_CMD);

                mIsPinCheckCmdShow = true;
                mUpButtonForCommand = upButton;
            } else {
                // The microphone button offers a call to the chosen car's formatted phone. Every
                // other enabled button opens its own activity with the car list.
                if (upButton.getType() == UpButtonType.MICROPHONE) {
                    if (isViewAttached()) getView().showDialog(
                            new DialogObject(mChosenCar.getPrettyPhone(), R.string.support_call,
                                    view -> {
                                        if (isViewAttached()) getView().startPhone(mChosenCar.getPrettyPhone());
                                    }, R.string.cancel,null));
                } else {
                    getBackgroundUpdateListener().setShouldShowPinScreen(false);
                    if (isViewAttached()) getView().startActivity(upButton.getType(), mCars);
                }
            }
        } else if (pair.second instanceof MainPaymentObject) {
            // The payment payload only switches the menu; `onDrawerMenuItemSelected` ignores it if
            // payment is already current.
            onDrawerMenuItemSelected(DrawerMenuItem.PAYMENT);
        }
    }

    /**
     * `interval(timeout).take(1)` emits once after `getTimeout()` seconds and then completes. Only
     * completion matters: it hides the result and drops its map entry. For example, a timeout of 5
     * hides the result 5 s after it was shown. Disposing the timer early, as
     * `onCommandResultClick` does, means completion never runs. Errors are ignored.
     */
    private Disposable startCountdownCommandResult(CommandResult commandResult) {
        return Flowable.interval(commandResult.getTimeout(), TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {}, throwable -> {}, () -> {
                    if (isViewAttached()) getView().hideCommandResult(commandResult);
                    mCommandResultDisposableMap.remove(commandResult);
                });
    }

    /**
     * A dialog-object payload asks for confirmation before removing a connected user from a car,
     * and "yes" runs `kickUser`. Any other payload closes the choose-car dialog. A non-null one is
     * the chosen Car that `setChosenCar` has already applied, so only the views are refreshed.
     */
    private void executeChooseCarCommand(Pair<DrawerCommandType, ?> pair) {
        if (pair.second instanceof ChooseCarShowDialogObject) {
            ChooseCarShowDialogObject showDialogObject = (ChooseCarShowDialogObject) pair.second;

            getView().showDialog(new DialogObject(R.string.choose_car_delete_user_question,
                    showDialogObject.getPrettyPhone(),
                    R.string.yes,
                    view -> kickUser(showDialogObject.getImei(), showDialogObject.getPhone()),
                    R.string.no,
                    null));
        } else {
            if (isViewAttached()) getView().closeChooseCarDialog();
            if (pair.second != null) notifyChosenCar();
        }
    }

    /**
     * Starts the spinner, which the device-state response or the error path stops, because
     * `setChosenCar` has already started the device request chain. It then updates the toolbar,
     * collapses the about panel and fills in the car's details.
     */
    private void notifyChosenCar() {
        if (mShouldDoing && isViewAttached()) getView().startLoading();

        notifyToolbarTitle(mDrawerFragment.getDrawerMenu());
        notifyAboutView();

        if (isViewAttached()) getView().setAbout(mChosenCar.getSerialNumber(),
                mChosenCar.getDate(),
                mChosenCar.getComplectName());
    }

    /**
     * Runs on a background thread before `executeCommand`, and only for a `CHOOSE_CAR` command
     * carrying a Car.
     */
    private void setChosenCar(Pair<DrawerCommandType, ?> pair) {
        if (pair.first == DrawerCommandType.CHOOSE_CAR
                && pair.second != null && !(pair.second instanceof ChooseCarShowDialogObject)) {

            Logger.log(TAG, "setChosenCar() called with: pair = [" + pair + "]");

            Logger.logAnswers(() -> Answers.getInstance()
                    .logContentView(new ContentViewEvent()
                            .putCustomAttribute("Автомобили", "Выбрать")));

            Car car = (Car) pair.second;
            synchronized (this) {
                // Exactly the cars equal to the picked one are marked chosen; every other car in
                // the list is unmarked.
                for (Car mCar: mCars) {
                    if (car.equals(mCar)) {
                        mChosenCar = mCar;
                        mChosenCar.setChosen(true);
                    } else {
                        mCar.setChosen(false);
                    }
                }
            }
            // Background updates stop until `getDeviceSettings` succeeds for the new device and
            // starts them again.
            getBackgroundUpdateListener().setShouldUpdate(false);

            setDevice(mChosenCar.getImei());
            // The stored value is read back as a list position in `getUserSettings`, so a car
            // whose index is 3 is stored as 2.
            mPreferences.setIndexChosenCar(mChosenCar.getIndex() - 1);

            mAboutState = AboutState.CLOSE;
        }
    }

    /**
     * Asks the server to detach the given phone from the car with the given imei. On success, the
     * local copy of the car's connected users is updated and the choose-car dialog is refreshed.
     * On failure, the server's message is shown in a dialog.
     */
    private void kickUser(String imei, String phone) {
        Logger.log(TAG, "kickUser() called");

        Logger.logAnswers(() -> Answers.getInstance()
                .logContentView(new ContentViewEvent()
                        .putCustomAttribute("Элементы", "Удалить пользователя с машины")));

        if (mShouldDoing) getView().startLoading();
        mDisposableKickUser = getRepository()
                .query(new DeviceEditKickUserSpecification(imei, phone))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanStringPair -> {
                    if (mShouldDoing && isViewAttached()) getView().readyFingerprint();
                    if (mShouldDoing && isViewAttached()) getView().stopLoading();

                    closeServerError();

                    if (booleanStringPair.first) {
                        Car kickCar = null;
                        // The car is located by imei. If none matches, the method returns before
                        // the dialog refresh.
                        for (Car car: mCars) {
                            if (car.getImei().equals(imei)) {
                                kickCar = car;
                                break;
                            }
                        }

                        if (kickCar == null) return;

                        for (ConnectedUser user: kickCar.getConnectedUsers()) {
                            if (user.getPhone().equals(phone)) {
                                // The loop breaks right after the removal, so the for-each
                                // iterator is never advanced over the changed list.
                                kickCar.getConnectedUsers().remove(user);
                                break;
                            }
                        }

                        if (isViewAttached()) getView().getChooseCarDialogFragment().getPresenter().notifyHolder();
                    } else {
                        String message = (String) booleanStringPair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы", "device kick user: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }

                    mDisposableKickUser.dispose();
                }, throwable -> handleThrowable(throwable, mDisposableKickUser));
        mCompositeDisposable.add(mDisposableKickUser);
    }

    /**
     * A command pin check left open is closed here. `mShouldDoing` is cleared only afterwards, so
     * the close call still passes its guard. The service sound stops on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mIsPinCheckCmdShow) {
            mIsPinCheckCmdShow = false;

            if (mShouldDoing && isViewAttached())
                getView().closePinCheck((ArrayList<Car>) mCars, mType, mSize, mParams);
        }

        mShouldDoing = false;

        if (isViewAttached()) getView().stopPlayService();
    }

    /**
     * Shows the main fragment built with the current car list, sets the menu and checks its main
     * item. It then starts state and message polling; both guard against a second subscription.
     */
    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");

        mDrawerFragment = mDrawerFragmentFactory.getDrawerFragment(DrawerMenuItem.MAIN, mCars);

        notifyAboutView();
        if (isViewAttached()) getView().replaceFragment(mDrawerFragment);
        notifyToolbarTitle(mDrawerFragment.getDrawerMenu());
        if (isViewAttached()) getView().setMenu(getMenuList());
        if (isViewAttached()) getView().setMenuItemChecked(mDrawerFragment.getMenuOrder());

        getState();
        getMessagesCount();
    }

    /**
     * Disposing the composite ends every subscription added to it. Clearing the map drops the
     * command-result timer references.
     */
    @Override
    public void destroy() {
        super.destroy();

        Logger.log(TAG, "destroy() called");

        mCompositeDisposable.dispose();

        mCommandResultDisposableMap.clear();
    }

    /**
     * Switches the visible fragment. Test activation only opens its dialog and changes no menu,
     * and choosing the item already shown does nothing.
     */
    @Override
    public void onDrawerMenuItemSelected(DrawerMenuItem drawerMenuItem) {
        Logger.log(TAG, "onDrawerMenuItemSelected() called with: item = [" + drawerMenuItem + "]");

        Logger.logAnswers(() -> Answers.getInstance()
                .logContentView(new ContentViewEvent()
                        .putCustomAttribute("Меню", String.valueOf(drawerMenuItem))));

        if (drawerMenuItem == DrawerMenuItem.TEST_ACTIVATE) {
            if (mShouldDoing && isViewAttached()) getView().startTestActivateDialog();
            return;
        }

        if (drawerMenuItem == mDrawerFragment.getDrawerMenu()) return;

        // The fragment reference changes even while paused, while the view swap below happens only
        // when resumed.
        mDrawerFragment = mDrawerFragmentFactory.getDrawerFragment(drawerMenuItem, mCars);

        // Entering the main menu reloads user settings. Any other menu hides the server error,
        // which `closeServerError` follows with a reload if one was pending.
        if (mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
            getUserSettings();
        } else {
            closeServerError();
        }

        if (mShouldDoing) {
            if (isViewAttached()) getView().replaceFragment(mDrawerFragment);
            if (isViewAttached()) getView().setMenuItemChecked(drawerMenuItem.getOrder());
            notifyToolbarTitle(drawerMenuItem);
        }

        // Same sound rule as in `getState`, except that the pause and pin-check conditions are not
        // checked here.
        if (mConfigs.isServiceStatus()
                && mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN
                && mPreferences.getAudio()) {
            if (isViewAttached()) getView().playService();
        } else {
            if (isViewAttached()) getView().stopPlayService();
        }
    }

    /**
     * The main title shows the chosen car's `getGosnomer()` and `getBrand()`, and tapping it opens
     * the choose-car dialog. Without a chosen car, the title is cleared even while paused. The
     * manual menu only changes the background, and other menus show their own title.
     */
    private void notifyToolbarTitle(DrawerMenuItem drawerMenuItem) {
        if (drawerMenuItem == DrawerMenuItem.MAIN) {
            if (mChosenCar != null) {
                if (mShouldDoing && isViewAttached()) getView().setToolbarTitle(mChosenCar.getGosnomer(),
                        mChosenCar.getBrand(),
                        view -> {
                            Logger.logAnswers(() -> Answers.getInstance()
                                    .logContentView(new ContentViewEvent()
                                            .putCustomAttribute("Элементы", "Меню для выбора автомобиля")));

                            if (mShouldDoing && isViewAttached())
                                getView().showChooseCarDialog((ArrayList<Car>) mCars);
                        });
            } else {
                getView().setToolbarTitle(null, null, null);
            }
        } else if (drawerMenuItem == DrawerMenuItem.MANUAL) {
            if (mShouldDoing && isViewAttached()) getView().setToolbarBackground();
        } else {
            if (mShouldDoing && isViewAttached()) getView().setToolbarTitle(drawerMenuItem.getTitle());
        }
    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");

        // While a command pin check is open, back only closes it.
        if (mIsPinCheckCmdShow) {
            mIsPinCheckCmdShow = false;
            if (mShouldDoing && isViewAttached())
                getView().closePinCheck((ArrayList<Car>) mCars, mType, mSize, mParams);
            return;
        }

        // With no car list yet, or on the main menu, back needs a second press to close. On the
        // cars menu with an empty list the same applies; every other case returns to the main
        // menu.
        if (mCars == null
                || mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
            doubleBack();
        } else {
            if (mCars.isEmpty() && mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MY_CARS) {
                doubleBack();
            } else {
                onDrawerMenuItemSelected(DrawerMenuItem.MAIN);
            }
        }
    }

    // A second back press within two seconds closes the screen
    private void doubleBack() {
        // First press: shows the hint and opens a two-second window that clears itself. A second
        // press inside the window finishes the screen. For example, presses at 0 s and 1.5 s close
        // it, while presses at 0 s and 2.5 s just open a new window.
        if (mDisposableBack == null || mDisposableBack.isDisposed()) {
            if (mShouldDoing && isViewAttached()) getView().showBackMessage();

            mDisposableBack = Flowable.interval(2, TimeUnit.SECONDS)
                    .take(1)
                    .subscribeOn(Schedulers.from(getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        mDisposableBack.dispose();
                        mDisposableBack = null;
                    });
        } else {
            // The timer is disposed, so a later press sees a disposed window and counts as a first
            // press again. The screen finishes only if resumed and attached.
            mDisposableBack.dispose();

            if (mShouldDoing && isViewAttached()) {
                getView().releaseDrawerComponent();
                getView().finish();
            }
        }
    }

    @Override
    public void onAbout() {
        Logger.log(TAG, "onAbout() called");

        // Each call flips the panel between open and closed and pushes the new state to the view.
        mAboutState = (mAboutState == AboutState.CLOSE)? AboutState.OPEN: AboutState.CLOSE;
        notifyAboutView();
    }

    @Override
    public void onExit() {
        Logger.log(TAG, "onExit() called");
        if (!isViewAttached()) return;

        getView().releaseDrawerComponent();
        getView().finish();
    }

    /**
     * The order matters. A pending close request finishes the screen and arms the pin screen for
     * next time. A missing session finishes it too. Only otherwise is the presenter marked
     * resumed.
     */
    @Override
    public void onResume() {
        if (getBackgroundUpdateListener().isShouldCloseApp()) {
            getBackgroundUpdateListener().setShouldCloseApp(false);
            getBackgroundUpdateListener().setShouldShowPinScreen(true);

            if (isViewAttached()) getView().releaseDrawerComponent();
            if (isViewAttached()) getView().finish();
            return;
        }

        if (!mPreferences.containsSessionId()) {
            if (isViewAttached()) getView().releaseDrawerComponent();
            if (isViewAttached()) getView().finish();
            return;
        }

        Logger.log(TAG, "onResume() called");

        // Set before the deferred switch, so the fragment swap in `onDrawerMenuItemSelected`
        // passes its `mShouldDoing` guard.
        mShouldDoing = true;

        if (mShouldReplaceMain) {
            onDrawerMenuItemSelected(DrawerMenuItem.MAIN);
            mShouldReplaceMain = false;
        }

        // Without a pin screen, the settings are reloaded on the main menu and this presenter
        // registers as the error listener. `super.onResume()` is then skipped.
        if (!getBackgroundUpdateListener().isShouldShowPin()) {
            if (mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) getUserSettings();

            getBackgroundUpdateListener().addErrorListener(this);

            return;
        }
        super.onResume();

        // With a pin screen, the start-up pin check and spinner are shown. A stored alarm flag
        // also opens the alarm dialog without an event and cancels fingerprint input.
        if (isViewAttached()) getView().startPinCheck(PinCodeMode.MAIN_CHECK);

        if (isViewAttached()) getView().startLoading();

        if (mPreferences.isShouldShowAlarm() && isViewAttached()) {
            getView().showAlarmDialog(null);

            getView().cancelFingerprint();
        }
    }

    /**
     * Sends the current Firebase token to the server. A null token skips the request. A failed
     * response shows its message, and a stream error goes through `handleThrowable`.
     */
    private void editToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token == null) return;

        mDisposableEditToken = Flowable.just(token)
                .flatMap(s -> getRepository()
                        .query(new UserEditTokenSpecification(s)))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanStringPair -> {
                    if (!booleanStringPair.first) {
                        String message = (String) booleanStringPair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы", "user edit token: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }
                    mDisposableEditToken.dispose();
                }, throwable -> handleThrowable(throwable, mDisposableEditToken));
        mCompositeDisposable.add(mDisposableEditToken);
    }

    /**
     * Called with the outcome of the version check. True stops the spinner, and also re-enables
     * fingerprint input unless an alarm dialog is pending. False keeps the spinner running.
     */
    @Override
    protected void checkedVersion(boolean result) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + result + "]");

        if (mShouldDoing && isViewAttached()) {
            if (result) {
                if (!mPreferences.isShouldShowAlarm()) getView().readyFingerprint();

                getView().stopLoading();
            } else {
                getView().startLoading();
            }
        }
    }

    /**
     * Result 0 means the pin was accepted. Any other value, such as the 2 sent by
     * `onErrorDeleteDevice`, closes a command pin check without sending the command. In start-up
     * mode a non-zero value does nothing.
     */
    @Override
    public void onPinResult(int result) {
        Logger.log(TAG, "onPinResult() called with: result = [" + result + "]");

        if (mIsPinCheckCmdShow) {
            if (result == 0) {
                Logger.log(TAG, "onPinResult: ok");

                // The remembered command is sent only if the main fragment is still current;
                // otherwise the button stays remembered.
                if (mDrawerFragment instanceof MainFragment) {
                    ((MainFragment) mDrawerFragment).getPresenter().sendCommand(mUpButtonForCommand);
                    mUpButtonForCommand = null;
                }
            }

            if (mShouldDoing && isViewAttached())
                getView().closePinCheck((ArrayList<Car>) mCars, mType, mSize, mParams);
            mIsPinCheckCmdShow = false;
            return;
        }

        // After the start-up pin is accepted, the pin check closes, the token is sent if the
        // config asks for it, and then either settings are reloaded (main menu) or background
        // updates start.
        if (result == 0) {
            if (mShouldDoing && isViewAttached())
                getView().closePinCheck((ArrayList<Car>) mCars, mType, mSize, mParams);

            if (mConfigs.isShouldSendToken()) editToken();

            if (mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
                getUserSettings();
            } else {
                startUpdate();
            }
        }
    }

    /**
     * Switches to the cars menu first, then opens the car detail screen with the given message,
     * which may be null.
     */
    private void startCarDetailActivity(String message) {
        onDrawerMenuItemSelected(DrawerMenuItem.MY_CARS);
        getBackgroundUpdateListener().setShouldShowPinScreen(false);
        if (isViewAttached()) getView().startCarDetailActivity(message);
    }

    @Override
    public void setTestPhone(String phone) {
        Logger.log(TAG, "setTestPhone() called with: phone = [" + phone + "]");

        mTestPhone = phone;
    }

    @Override
    public void setTestPassword(String password) {
        Logger.log(TAG, "setTestPassword() called");

        mTestPassword = password;
    }

    /**
     * Validates the stored test credentials and requests test activation. On success, the test
     * state is set locally so the menu shows the remaining-time countdown at once.
     */
    @Override
    public void onTestActivate() {
        Logger.log(TAG, "onTestActivate() called");

        // The phone must be non-null with at least 10 characters. A 9-digit number is rejected,
        // while a 10-digit one passes.
        if (mTestPhone == null || mTestPhone.length() < 10) {
            if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.test_incorrect_phone));
            return;
        }

        if (mTestPassword == null || mTestPassword.equals("")) {
            if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.test_incorrect_password));
            return;
        }

        if (mShouldDoing && isViewAttached()) getView().startLoading();

        mDisposableSetTestActivate = getRepository().
                query(new DeviceSetTestActivateSpecification(mTestPhone, mTestPassword))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    if (mShouldDoing && isViewAttached()) getView().readyFingerprint();
                    if (mShouldDoing && isViewAttached()) getView().stopLoading();

                    closeServerError();

                    if (success.first) {
                        // Status 2 with 3600 seconds makes `notifyConfigMenu` hide the test item
                        // and count down from 3600.
                        mConfigs.getTestStatus().setStat(2);
                        mConfigs.getTestStatus().setRemaining(3600);

                        notifyConfigMenu();

                        if (isViewAttached()) getView().dismissTestActivateDialog();
                    } else {
                        final String message = (String) success.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы",
                                                "device set test activate: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }

                    mDisposableSetTestActivate.dispose();
                }, throwable -> handleThrowable(throwable, mDisposableSetTestActivate));
        mCompositeDisposable.add(mDisposableSetTestActivate);
    }

    @Override
    public void onRequestCarDetailResult(int resultCode) {
        Logger.log(TAG, "onRequestCarDetailResult() called with: result = [" + resultCode + "]");

        // Only code 0 switches to the main menu, now if resumed or on the next resume. Other codes
        // are ignored.
        if (resultCode == 0) {
            if (mShouldDoing) {
                onDrawerMenuItemSelected(DrawerMenuItem.MAIN);
            } else {
                mShouldReplaceMain = true;
            }
        }
    }

    @Override
    public void onRequestSettingsResult(int resultCode) {
        Logger.log(TAG, "onRequestSettingsResult() called with: result = [" + resultCode + "]");

        // Code 0 shows the success dialog, code 2 logs out, and any other code is ignored.
        if (resultCode == 0) {
            if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.POSITIVE, R.string.delegate_car_success));
        } else if (resultCode == 2) {
            logOut();
        }
    }

    @Override
    public void setDisplaySize(int width, int height) {
        Logger.log(TAG, "setDisplaySize() called with: width = [" + width + "], height = [" + height + "]");

        mConfigs.setWidth(width);
        mConfigs.setHeight(height);
    }

    @Override
    public boolean isDisplaySizeGot() {
        // Both sizes must be positive. For example, 1080 by 0 counts as not yet known.
        return mConfigs.getWidth() > 0
                && mConfigs.getHeight() > 0;
    }

    /**
     * Disposing the timer first stops its completion from hiding the result a second time. The
     * result is then hidden immediately.
     */
    @Override
    public void onCommandResultClick(CommandResult commandResult) {
        Logger.log(TAG, "onCommandResultClick() called with: commandResult = [" + commandResult + "]");

        Disposable disposable = mCommandResultDisposableMap.get(commandResult);
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();

        if (mCommandResultDisposableMap.containsKey(commandResult))
            mCommandResultDisposableMap.remove(commandResult);

        if (isViewAttached()) getView().hideCommandResult(commandResult);
    }

    private void notifyAboutView() {
        if (isViewAttached()) getView().setAbout(mAboutState == AboutState.OPEN);
    }

    /**
     * The five fixed items, in display order. The test and payment items are toggled separately
     * through `setTestItem` and `setPaymentItem` in `notifyConfigMenu`.
     */
    private List<DrawerMenuItem> getMenuList() {
        List<DrawerMenuItem> menuList = new ArrayList<>();
        menuList.add(DrawerMenuItem.MAIN);
        menuList.add(DrawerMenuItem.MY_CARS);
        menuList.add(DrawerMenuItem.SETTINGS);
        menuList.add(DrawerMenuItem.MANUAL);
        menuList.add(DrawerMenuItem.SUPPORT);
        return menuList;
    }

    /**
     * Loads the user config, which carries the car list. The background steps store the list,
     * choose a car and start `setDevice`, whose chain ends in `getDeviceSettings` turning
     * background updates back on. The main-thread step then updates the views or routes to the car
     * detail screen.
     */
    private void getUserSettings() {
        Logger.log(TAG, "getUserSettings() called");

        if (mShouldDoing && isViewAttached()) getView().startLoading();

        getBackgroundUpdateListener().setShouldUpdate(false);

        mDisposableUserGetSettings = getRepository()
                .query(new UserGetConfigSpecification())
                .subscribeOn(Schedulers.from(getExecutor()))
                .doOnNext(booleanListPair -> {
                    // A failed response leaves the previous list in place.
                    if (!(Boolean) booleanListPair.first) return;

                    synchronized (this) {
                        mCars = (List<Car>) booleanListPair.second;
                    }
                })
                .doOnNext(booleanListPair -> {
                    synchronized (this) {
                        // This step runs for failures too, so it re-checks the flag. It also skips
                        // an empty list, leaving the chosen car unchanged.
                        if ((Boolean) booleanListPair.first && !mCars.isEmpty()) {
                            // A stored index beyond the current car list falls back to the first car
                            int indexChosenCar = mPreferences.getIndexChosenCar();
                            // For example, a stored index of 4 with 3 cars picks the car at
                            // position 0 and stores 0.
                            if (indexChosenCar >= mCars.size()) {
                                indexChosenCar = 0;
                                mPreferences.setIndexChosenCar(0);
                            }
                            mChosenCar = mCars.get(indexChosenCar);
                            mChosenCar.setChosen(true);

                            setDevice(mChosenCar.getImei());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanListPair -> {
                    if (!isViewAttached()) return;

                    closeServerError();

                    if ((Boolean) booleanListPair.first) {
                        if (mCars.isEmpty()) {
                            Logger.log(TAG, "getUserSettings: cars is empty");

                            // With no cars there is no device to bind, so background updates stay
                            // off.
                            getBackgroundUpdateListener().setShouldUpdate(false);

                            if (mShouldDoing && isViewAttached()) getView().readyFingerprint();
                            if (mShouldDoing && isViewAttached()) getView().stopLoading();

                            // If a pin check covers the screen, the car detail screen is not
                            // opened and `mMessage` is kept for a later load.
                            if (isViewAttached() && !getView().isPinCheckShowed()) {
                                startCarDetailActivity(mMessage);
                                mMessage = null;
                            }
                        } else {
                            // A pending device-deletion message is shown once and then dropped.
                            if (mMessage != null) {
                                if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, mMessage));
                                mMessage = null;
                            }

                            notifyToolbarTitle(mDrawerFragment.getDrawerMenu());

                            if (isViewAttached()) getView().setAbout(mChosenCar.getSerialNumber(),
                                    mChosenCar.getDate(),
                                    mChosenCar.getComplectName());
                        }
                    } else {
                        if (mShouldDoing && isViewAttached()) getView().stopLoading();

                        String message = (String) booleanListPair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы", "user get config: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }

                    mDisposableUserGetSettings.dispose();
                }, throwable -> handleThrowable(throwable, mDisposableUserGetSettings));
        mCompositeDisposable.add(mDisposableUserGetSettings);
    }

    /**
     * Binds the session to the device with this imei. On success, still on the background thread,
     * it starts `getDeviceSettings` and copies the chosen car's master mode into the config.
     */
    private void setDevice(String imei) {
        Logger.log(TAG, "setDevice() called with: imei = [" + imei + "]");

        mDisposableDeviceSet = getRepository()
                .query(new DeviceSetSpecification(imei))
                .subscribeOn(Schedulers.from(getExecutor()))
                .doOnNext(booleanStringPair -> {
                    if ((Boolean) booleanStringPair.first) {
                        getDeviceSettings();
                        mConfigs.setMasterMode(mChosenCar.isMasterMode());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanStringPair -> {
                    // Only an error that is actually showing is closed. `mIsShouldShowError` is
                    // left untouched, unlike in `closeServerError`.
                    if (isViewAttached() && getView().isShowingServerUnreachableError())
                        getView().closeServerUnreachableError();

                    if (!(Boolean) booleanStringPair.first) {
                        if (mShouldDoing && isViewAttached()) getView().stopLoading();

                        String message = (String) booleanStringPair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы", "device set: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }

                    mDisposableDeviceSet.dispose();
                }, throwable -> handleThrowable(throwable, mDisposableDeviceSet));
        mCompositeDisposable.add(mDisposableDeviceSet);
    }

    /**
     * Every response, success or failure, triggers `getDeviceState` on the background thread. A
     * successful one also refreshes the menu items and starts background updates.
     */
    private void getDeviceSettings() {
        Logger.log(TAG, "getDeviceSettings() called");

        mDisposableDeviceGetSettings = getRepository()
                .query(new DeviceGetSettingsSpecification())
                .subscribeOn(Schedulers.from(getExecutor()))
                .doOnNext(booleanStringPair -> getDeviceState())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanStringPair -> {
                    closeServerError();

                    if ((Boolean) booleanStringPair.first) {
                        notifyConfigMenu();

                        getBackgroundUpdateListener().setShouldUpdate(true);
                        getBackgroundUpdateListener().startUpdate();
                    } else {
                        if (mShouldDoing) getView().stopLoading();

                        String message = (String) booleanStringPair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы", "device get settings: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }

                    mDisposableDeviceGetSettings.dispose();
                }, throwable -> handleThrowable(throwable, mDisposableDeviceGetSettings));
        mCompositeDisposable.add(mDisposableDeviceGetSettings);
    }

    /**
     * Payment item visibility follows the config. Test status 1 shows the test item and stops the
     * countdown; status 2 hides the item and starts the countdown from the stored remaining
     * seconds; any other status hides both and stops the countdown.
     */
    private void notifyConfigMenu() {
        if (!isViewAttached()) return;

        getView().setPaymentItem(mConfigs.isBalanceInMenu());

        if (mConfigs.getTestStatus().getStat() == 1) {
            getView().setTestItem(true);
            getView().hideTestRemaining();

            if (mDisposableTestRemainingTime != null && !mDisposableTestRemainingTime.isDisposed())
                mDisposableTestRemainingTime.dispose();
        } else if (mConfigs.getTestStatus().getStat() == 2) {
            getView().setTestItem(false);
            getView().showTestRemaining();

            setRemainingTime(mConfigs.getTestStatus().getRemaining());
        } else {
            getView().setTestItem(false);
            getView().hideTestRemaining();

            if (mDisposableTestRemainingTime != null && !mDisposableTestRemainingTime.isDisposed())
                mDisposableTestRemainingTime.dispose();
        }
    }

    /**
     * Any earlier countdown is taken out of the composite and disposed, so exactly one runs. The
     * new one emits once per second, starting one second after the call.
     */
    private void setRemainingTime(int remaining) {
        if (mDisposableTestRemainingTime != null) mCompositeDisposable.delete(mDisposableTestRemainingTime);
        if (mDisposableTestRemainingTime != null && !mDisposableTestRemainingTime.isDisposed())
            mDisposableTestRemainingTime.dispose();

        // The nth tick, counting from 0, maps to remaining minus n, and `take(remaining)` stops
        // after that many ticks. With 3600 the view shows 3600, 3599, … down to 1, and completion
        // then hides the field. With 0 it completes at once and hides it.
        mDisposableTestRemainingTime = Flowable.interval(1, TimeUnit.SECONDS)
                .take(remaining)
                .subscribeOn(Schedulers.from(getExecutor()))
                .map(aLong -> remaining - aLong.intValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seconds -> {
                    if (isViewAttached()) getView().setTestRemaining(seconds);
                }, Throwable::printStackTrace, () -> {
                    if (isViewAttached()) getView().hideTestRemaining();
                });
        mCompositeDisposable.add(mDisposableTestRemainingTime);
    }

    // Splits seconds into {minutes, seconds}
    private int[] getTimeSplit(int time) {
        // Integer division truncates: 125 gives {2, 5}, and 59 gives {0, 59}.
        int minutes = time / 60;
        return new int[]{minutes, time - minutes * 60};
    }

    /**
     * Fetches the device state once, ending the settings chain. Its result stops the spinner,
     * opens the support screen once after a push, shows any failure message and prunes the chosen
     * car's pending commands.
     */
    private void getDeviceState() {
        Logger.log(TAG, "getDeviceState() called");

        mDisposableGetState = getRepository()
                .query(new DeviceGetStateSpecification())
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanStringPair -> {
                    if (mShouldDoing && isViewAttached()) getView().stopLoading();

                    if (mIsFromPush) {
                        mIsFromPush = false;
                        getBackgroundUpdateListener().setShouldShowPinScreen(false);
                        if (isViewAttached()) getView().startSupportActivity(mCars);
                    }

                    closeServerError();

                    if (!(Boolean) booleanStringPair.first) {
                        String message = (String) booleanStringPair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы", "device get state: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }

                    // Only the main fragment has down buttons to animate.
                    if (mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
                        ((MainFragment) mDrawerFragment).animateDownButton();
                    }

                    // Commands whose buttons left the intermediate state are no longer pending
                    Iterator<UpButtonType> iterator = mChosenCar.getSentButtonCommands().iterator();
                    while (iterator.hasNext()) {
                        UpButtonType type = iterator.next();
                        // A type whose button is still `INTERMEDIATE` stays pending, so its final
                        // result from the subject is still shown. Other types are removed through
                        // the iterator while the set is being walked.
                        if (mUpButtonFactory.getUpButton(type).getStatus() != UpButtonStatus.INTERMEDIATE) {
                            iterator.remove();
                        }
                    }

                    mDisposableGetState.dispose();
                }, throwable -> handleThrowable(throwable, mDisposableGetState));
        mCompositeDisposable.add(mDisposableGetState);
    }

    /**
     * Saves the message and returns the screen to the main menu with a settings reload. The reload
     * shows the message or passes it to the car detail screen.
     */
    @Override
    public void onErrorDeleteDevice(String message) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + message + "]");

        Logger.logAnswers(() -> Answers.getInstance()
                .logCustom(new CustomEvent("Ошибки")
                        .putCustomAttribute("Запросы", message)));

        mMessage = message;

        if (mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
            // Subscribing on the main-thread scheduler runs each action on the main thread,
            // whichever thread called this method.
            Completable.complete()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::getUserSettings);

            // A result of 2 closes the open command pin check without sending its command.
            if (mIsPinCheckCmdShow) {
                Completable.complete()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> onPinResult(2));
            }
        } else if (mShouldDoing) {
            Completable.complete()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onDrawerMenuItemSelected(DrawerMenuItem.MAIN));
        } else {
            // While paused on another menu, the switch waits for the next `onResume`.
            mShouldReplaceMain = true;
        }
    }

    @Override
    public void onAlarmMessage(AlarmEvent event) {
        Logger.log(TAG, "onAlarmMessage() called with: event = [" + event + "]");

        // Alarm events are shown only while resumed; otherwise they are dropped here.
        if (mShouldDoing && isViewAttached()) {
            getView().showAlarmDialog(event);
            getView().cancelFingerprint();
        }
    }

    /**
     * Shared error handler for the one-shot requests. It re-enables fingerprint input and stops
     * the spinner, then on the main menu hides the unreachable error while a pin check shows and
     * shows it otherwise. On other menus it shows a generic server-error dialog.
     */
    private void handleThrowable(Throwable throwable, Disposable disposable) {
        throwable.printStackTrace();

        if (isViewAttached()) {
            if (mShouldDoing && isViewAttached()) getView().readyFingerprint();
            if (mShouldDoing && isViewAttached()) getView().stopLoading();

            if (mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
                if (isViewAttached() && getView().isPinCheckShowed()) {
                    if (mShouldDoing && isViewAttached()) getView().closeServerUnreachableError();
                } else {
                    if (mShouldDoing && isViewAttached()) getView().showServerUnreachableError();
                }
            } else {
                if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
            }
        }

        // The reload flag is set on the main menu and otherwise kept as it was.
        mIsShouldShowError = mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN || mIsShouldShowError;

        if (disposable != null) disposable.dispose();

        // Background updates restart after any request error, including those that
        // `getUserSettings` or `setChosenCar` had switched off.
        getBackgroundUpdateListener().setShouldUpdate(true);
        getBackgroundUpdateListener().startUpdate();
    }

    /**
     * Same reset as `logOut`, but it also clears the stored preferences and logs no analytics
     * event.
     */
    @Override
    protected void executeCryptoNullException() {
        mUpButtonFactory.clear();
        mDownButtonFactory.clear();

        mPreferences.setNull();

        getBackgroundUpdateListener().setShouldShowPinScreen(false);
        getBackgroundUpdateListener().setShouldUpdate(false);

        if (isViewAttached()) {
            getView().releaseDrawerComponent();
            getView().startStartActivity();
            getView().finish();
        }
    }
}
