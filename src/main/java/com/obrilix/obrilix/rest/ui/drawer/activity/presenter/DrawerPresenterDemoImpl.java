/*
 * Drives the drawer screen with one car built in code. The constructor builds the main fragment,
 * then subscribes to a shared command subject from ObjectManager; each pair it emits is dispatched
 * on the main thread to show explanation or generic dialogs, command results, a support call
 * prompt or a demo activity. Each shown command result is hidden after its timeout by a one-shot
 * timer whose Disposable is kept in a map keyed by the result, so a click can cancel it early.
 * Most handlers call the view without a null check and so need attachView to have run, while
 * detachView clears it. destroy disposes the subscription, clears both button factories and resets
 * the service flag.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.presenter;

import android.util.Pair;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.factories.DownButtonFactory;
import com.obrilix.obrilix.rest.factories.DrawerFragmentFactory;
import com.obrilix.obrilix.rest.factories.UpButtonFactory;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResultType;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerViewContract;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainButtonClickObject;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainExplanationObject;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainShowCommandResultObject;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class DrawerPresenterDemoImpl implements DrawerPresenter {

    private static final String TAG = DrawerPresenterDemoImpl.class.getSimpleName();
    /**
     * Holds the single car made in init; it is handed to the fragment factory each time a fragment
     * is built.
     */
    private List<Car> mCars;
    /**
     * Source of the toolbar plate and brand on the main screen and of the phone number used by the
     * support call dialog.
     */
    private Car mChosenCar;
    private DrawerFragmentFactory mDrawerFragmentFactory;
    private DrawerFragment mDrawerFragment;
    private DrawerViewContract mView;
    private CompositeDisposable mCompositeDisposable;
    private UpButtonFactory mUpButtonFactory;
    private DownButtonFactory mDownButtonFactory;
    private BackgroundUpdateListener mListener;
    /**
     * Pending hide timers, keyed by CommandResult through its equals and hashCode; an entry is
     * removed when its timer completes or when the result is clicked.
     */
    private Map<CommandResult, Disposable> mCommandResultDisposableMap;
    private Configs mConfigs;


    public DrawerPresenterDemoImpl(ObjectManager objectManager) {
        // Must run first: getDemoDrawerFragment below receives mCars, which is still null until
        // init fills it.
        init();

        mDrawerFragmentFactory = objectManager.getDrawerFragmentFactory();
        mDrawerFragment = mDrawerFragmentFactory.getDemoDrawerFragment(DrawerMenuItem.MAIN, mCars);
        mCompositeDisposable = new CompositeDisposable();
        mUpButtonFactory = objectManager.getUpButtonFactory();
        mDownButtonFactory = objectManager.getDownButtonFactory();
        mListener = objectManager.getBackgroundUpdateListener();
        mConfigs = objectManager.getConfigs();
        mCommandResultDisposableMap = new ConcurrentHashMap<>();

        // Kept in the composite so destroy stops delivery; the last observeOn decides the thread,
        // so executeCommand always runs on the Android main thread.
        mCompositeDisposable.add(
                objectManager
                        .getDrawerCommandTypeSubject()
                        .observeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(commandTypePair -> DrawerPresenterDemoImpl.this.executeCommand(commandTypePair))
        );
    }

    private void init() {
        // get cars
        mCars = new ArrayList<>();
        Car car = new Car();

        car.setImei("123456789012345");
        car.setGosnomer("o000oo77");
        car.setBrand("Mercedes Benz");
        car.setModel("GLS-klasse 450");
        car.setPhoneNumber("+79001234567");
        car.setConnectedUsers(new ArrayList<>());

        mCars.add(car);
        mChosenCar = car;
    }

    /**
     * Dispatches on the command type in the pair's first element. A DIALOG pair must carry a
     * DialogObject, or the cast throws ClassCastException. Any other command type is ignored.
     */
    private void executeCommand(Pair<DrawerCommandType, ?> pair) {
        switch (pair.first) {
            case MAIN:
                executeMainCommand(pair);
                break;
            case EXPLANATION:
                Logger.log(TAG, "onExplanationDismiss() called");
                getView().closeExplanationDialog();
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
     * Chooses a branch by the runtime type of the payload; a payload matching none of the three
     * classes is ignored.
     */
    private void executeMainCommand(Pair<DrawerCommandType, ?> pair) {
        if (pair.second instanceof MainExplanationObject) {
            MainExplanationObject mainExplanationObject = (MainExplanationObject) pair.second;
            Logger.log(TAG, "DrawerPresenterImpl: MAIN + " + mainExplanationObject); // дернул onClick на кнопке
            getView().showExplanationDialog(mainExplanationObject.getType(), mainExplanationObject.getSize(), mainExplanationObject.getParams());
        } else if (pair.second instanceof MainShowCommandResultObject) {
            Logger.log(TAG, "executeMainCommand: showCommandResult");
            CommandResult commandResult = ((MainShowCommandResultObject) pair.second).getCommandResult();
            // The timer is started and stored before the result is shown, so a click arriving
            // right after display can find and cancel it.
            Disposable disposable = startCountdownCommandResult(commandResult);
            mCommandResultDisposableMap.put(commandResult, disposable);
            getView().showCommandResult(commandResult);
            // Sound only follows a COMPLETED start/stop result: ON plays the engine start, OFF the
            // engine stop, and any other status stays silent.
            if (commandResult.getButtonType() == UpButtonType.START_STOP &&
                    commandResult.getType() == CommandResultType.COMPLETED) {
                if (commandResult.getStatus() == UpButtonStatus.ON) {
                    getView().playEngineOn();
                }
                if (commandResult.getStatus() == UpButtonStatus.OFF) {
                    getView().playEngineOff();
                }
            }
            // A completed SERVICE result starts the service sound for ON and stops it for OFF.
            if (commandResult.getButtonType() == UpButtonType.SERVICE &&
                    commandResult.getType() == CommandResultType.COMPLETED) {
                if (commandResult.getStatus() == UpButtonStatus.ON) {
                    getView().playService();
                }
                if (commandResult.getStatus() == UpButtonStatus.OFF) {
                    getView().stopPlayService();
                }
            }
        } else if (pair.second instanceof MainButtonClickObject) {
            Logger.log(TAG, "DrawerPresenterImpl: MAIN + " + pair.second); // дернул onClick на кнопке
            UpButton upButton = ((MainButtonClickObject) pair.second).getButton();
            // The microphone button opens a dialog whose message is the car's formatted phone
            // number; its confirm button dials that number and its cancel button has no listener.
            // Every other button type opens the demo activity for that type.
            if (upButton.getType() == UpButtonType.MICROPHONE) {
                getView().showDialog(new DialogObject(
                        mChosenCar.getPrettyPhone(),
                        R.string.support_call,
                        view -> getView().startPhone(mChosenCar.getPrettyPhone()),
                        R.string.cancel,
                        null));
            } else {
                getView().startDemoActivity(upButton.getType());
            }
        }
    }

    private Disposable startCountdownCommandResult(CommandResult commandResult) {
        // interval followed by take(1) emits once after the timeout and then completes, so a
        // timeout of 5 hides the result 5 seconds later and a timeout of 0 hides it at once. The
        // next and error handlers are empty; only completion acts.
        return Flowable.interval(commandResult.getTimeout(), TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> {

                        },
                        throwable -> {

                        },
                        () -> {
                            // The view may have been detached while the timer ran, so it is
                            // checked before use.
                            if (getView() != null) {
                                getView().hideCommandResult(commandResult);
                            }
                            mCommandResultDisposableMap.remove(commandResult);
                        });
    }

    @Override
    public void onErrorDeleteDevice(String error) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + error + "]");

    }

    @Override
    public void onAlarmMessage(AlarmEvent alarmEvent) {
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + alarmEvent + "]");
    }

    /**
     * Silences the service sound while paused; onResume brings it back under the same conditions
     * used on menu changes.
     */
    @Override
    public void onPause() {
        Logger.log(TAG, "onPause() called");
        getView().stopPlayService();
    }

    @Override
    public void attachView(DrawerViewContract view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Returns null after detachView or before attachView.
     */
    private DrawerViewContract getView() {
        return mView;
    }

    /**
     * Shows the current fragment, fills the menu, checks the item matching the fragment's menu
     * order, shows the exit action and then sets the toolbar for that fragment's menu item.
     */
    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        getView().replaceFragment(mDrawerFragment);
        getView().setMenu(getMenuList());
        getView().setMenuItemChecked(mDrawerFragment.getMenuOrder());
        getView().showExit();
        notifyToolbarTitle(mDrawerFragment.getDrawerMenu());
    }

    /**
     * Builds the four drawer entries in display order: main, my cars, settings, manual.
     */
    private List<DrawerMenuItem> getMenuList() {
        List<DrawerMenuItem> drawerMenuList = new ArrayList<>();
        drawerMenuList.add(DrawerMenuItem.MAIN);
        drawerMenuList.add(DrawerMenuItem.MY_CARS);
        drawerMenuList.add(DrawerMenuItem.SETTINGS);
        drawerMenuList.add(DrawerMenuItem.MANUAL);
        return drawerMenuList;
    }


    /**
     * Releases the command subscription, clears both button factories and turns the stored service
     * status off.
     */
    @Override
    public void destroy() {
        Logger.log(TAG, "destroy() called");
        mCompositeDisposable.dispose();
        mUpButtonFactory.clear();
        mDownButtonFactory.clear();
        mConfigs.setServiceStatus(false);
    }

    @Override
    public void onDrawerMenuItemSelected(DrawerMenuItem menuItem) {
        Logger.log(TAG, "onDrawerMenuItemSelected() called with: item = [" + menuItem + "]");
        // Selecting the item already shown does nothing, so the current fragment is not rebuilt.
        if (menuItem == mDrawerFragment.getDrawerMenu()) return;
        mDrawerFragment = mDrawerFragmentFactory.getDemoDrawerFragment(menuItem, mCars);
        getView().replaceFragment(mDrawerFragment);
        getView().setMenuItemChecked(menuItem.getOrder());
        notifyToolbarTitle(menuItem);

        // The service sound plays only when the service status is on and the main screen is shown;
        // changing to any other item stops it.
        if (mConfigs.isServiceStatus() && mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
            getView().playService();
        } else {
            getView().stopPlayService();
        }
    }

    /**
     * MAIN with a chosen car shows plate and brand with a null third argument; MANUAL only changes
     * the toolbar background and leaves the title alone; every other case, including MAIN without
     * a car, shows the item's own title.
     */
    private void notifyToolbarTitle(DrawerMenuItem menuItem) {
        if (menuItem == DrawerMenuItem.MAIN && mChosenCar != null) {
            getView().setToolbarTitle(mChosenCar.getGosnomer(), mChosenCar.getBrand(), null);
        } else if (menuItem == DrawerMenuItem.MANUAL) {
            getView().setToolbarBackground();
        } else {
            getView().setToolbarTitle(menuItem.getTitle());
        }
    }

    /**
     * Back and exit both clear the PIN screen flag before finishing, so leaving this way does not
     * request the PIN screen.
     */
    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
        mListener.setShouldShowPinScreen(false);
        getView().finish();
    }

    /**
     * Only logs; the About action has no further effect here.
     */
    @Override
    public void onAbout() {
        Logger.log(TAG, "onAbout() called");

    }

    @Override
    public void onExit() {
        Logger.log(TAG, "onExit() called");
        mListener.setShouldShowPinScreen(false);
        getView().finish();
    }

    @Override
    public void onResume() {
        Logger.log(TAG, "onResume() called");

        if (mConfigs.isServiceStatus() && mDrawerFragment.getDrawerMenu() == DrawerMenuItem.MAIN) {
            getView().playService();
        }
    }

    @Override
    public void onPinResult(int resultCode) {
        Logger.log(TAG, "onPinResult() called with: result = [" + resultCode + "]");

    }

    @Override
    public void setTestPhone(String phone) {
        Logger.log(TAG, "setTestPhone() called with: phone = [" + phone + "]");
    }

    @Override
    public void setTestPassword(String password) {
        Logger.log(TAG, "setTestPassword() called with: password = [" + password + "]");
    }

    @Override
    public void onTestActivate() {
        Logger.log(TAG, "onTestActivate() called");
    }

    @Override
    public void onRequestCarDetailResult(int resultCode) {
        Logger.log(TAG, "onRequestCarDetailResult() called with: result = [" + resultCode + "]");

    }

    @Override
    public void onRequestSettingsResult(int resultCode) {
        Logger.log(TAG, "onRequestSettingsResult() called with: result = [" + resultCode + "]");
        // Only result code 0 finishes the screen, clearing the PIN flag first; any other code is
        // ignored.
        switch (resultCode) {
            case 0:
                mListener.setShouldShowPinScreen(false);
                getView().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both values go straight into Configs, which isDisplaySizeGot then reads.
     */
    @Override
    public void setDisplaySize(int width, int hight) {
        Logger.log(TAG, "setDisplaySize() called with: width = [" + width + "], height = [" + hight + "]");
        mConfigs.setWidth(width);
        mConfigs.setHeight(hight);
    }

    @Override
    public boolean isDisplaySizeGot() {
        // Both sides must be positive: 1080 by 1920 counts as stored, while 1080 by 0 does not.
        return mConfigs.getWidth() > 0 && mConfigs.getHeight() > 0;
    }

    /**
     * Cancels the pending hide timer if it is still running, drops its map entry so completion
     * bookkeeping cannot repeat, and hides the result at once.
     */
    @Override
    public void onCommandResultClick(CommandResult commandResult) {
        Logger.log(TAG, "onCommandResultClick() called with: commandResult = [" + commandResult + "]");
        Disposable disposable = mCommandResultDisposableMap.get(commandResult);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (mCommandResultDisposableMap.containsKey(commandResult)) {
            mCommandResultDisposableMap.remove(commandResult);
        }
        getView().hideCommandResult(commandResult);
    }
}
