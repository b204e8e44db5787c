/*
 * Loads the main page from the device repository: viewIsReady starts four streams on the shared
 * executor (up buttons, down buttons, device state, support messages), each guarded against
 * duplicate subscription and resubscribing one second after any error. Button lists that arrive
 * while the view is detached are cached and delivered on the next viewIsReady. sendCommand queries
 * the repository, emits SENT or NOT_SENT, rolls the button back on failure, and meanwhile marks it
 * INTERMEDIATE and other stateful buttons IN_WORK.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.models.buttons.down.DownButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResultType;
import com.obrilix.obrilix.rest.repositories.device_repository.DeviceRepository;
import com.obrilix.obrilix.rest.repositories.specifications.SendCommandSpecification;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainViewContract;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MainPresenterImpl extends AbstractMainPresenter {

    private static final String TAG = MainPresenterImpl.class.getSimpleName();
    private DeviceRepository mDeviceRepository;
    private Disposable mDisposableUpButtons;
    private Disposable mDisposableDownButtons;
    private Disposable mDisposableState;
    /**
     * Lists received while the view was detached; viewIsReady delivers and clears them, and a
     * newer detached emission replaces an older one.
     */
    private List<UpButton> mUpButtons;
    private List<DownButton> mDownButtons;
    private Disposable mDisposableMessages;
    private Preferences mPreferences;
    private AlarmEventDao mAlarmEventDao;
    /**
     * Maps each button to its in-flight command subscription; removal uses remove(key, value), so
     * a finished command cannot drop the entry of a newer command for the same button.
     */
    private Map<UpButton,Disposable> mUpButtonDisposableMap;
    public MainPresenterImpl(ObjectManager manager) {
        super(manager);
        mDeviceRepository = manager.getDeviceRepository();
        mPreferences = manager.getPreferences();
        mAlarmEventDao = manager.getAlarmEventDao();
        mUpButtonDisposableMap = new ConcurrentHashMap<>();
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG,"viewIsReady() called");
        // Without a view nothing is loaded either, so streams start only once a view is attached.
        if (!isViewAttached()) return;
        //Показать страницу
        getView().showPageSelected(getCurrentPage());

        //Drawer
        notifyView();

        //Загрузить данные кнопок
        getUpButtons();
        // Each loader subscribes only when no live subscription exists, so repeated viewIsReady
        // calls do not stack duplicate streams.
        getDownButtons();
        getState();
        getMessagesCount();

        // The connection status indicator is hidden unless the configs report dev mode.
        if(!getConfigs().isDevMode()) getView().hideDeviceConnectionStatus();

        //Если пришли загруженные кнопки вью показать их
            if (mUpButtons != null){
                ((MainViewContract)getView()).setUpButtons(mUpButtons);
                // Clearing the cache keeps a later viewIsReady from re-sending a stale list over
                // newer data.
                mUpButtons = null;
            }
            if (mDownButtons != null){
                ((MainViewContract)getView()).setDownButtons(mDownButtons,false);
                mDownButtons = null;
            }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the command map after the base teardown; the command subscriptions were also
        // added to the composite disposable.
        mUpButtonDisposableMap.clear();
    }

    /**
     *  Загрузить состояние кнопок
     */

    private void getUpButtons(){
        if(mDisposableUpButtons == null || mDisposableUpButtons.isDisposed()){
            mDisposableUpButtons = mDeviceRepository.getUpButtons()
                    .subscribeOn(Schedulers.from(getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(upButtons ->{
                        // Null emissions are ignored and leave any cached list in place.
                        if(upButtons == null) return;
                        if(isViewAttached()){
                            ((MainViewContract)getView()).setUpButtons(upButtons);
                            mUpButtons = null;
                        } else {
                            mUpButtons = upButtons;
                        }
                    },e->{
                        e.printStackTrace();
                        // Disposing lets the guard above resubscribe on retry; the retry is posted
                        // one second later and repeats after every failure. Errors are observed on
                        // the main thread, so new Handler() binds to the main looper.
                        mDisposableUpButtons.dispose();
                        new Handler().postDelayed(()->getUpButtons(),1000);
                    });
            getCompositeDisposable().add(mDisposableUpButtons);
        }
    }

    private void getDownButtons(){
        if(mDisposableDownButtons == null || mDisposableDownButtons.isDisposed()){
            mDisposableDownButtons = mDeviceRepository.getDownButtons()
                    .subscribeOn(Schedulers.from(getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(downButtons ->{
                        if(downButtons == null) return;
                        if(isViewAttached()) {
                            ((MainViewContract)getView()).setDownButtons(downButtons,true);
                            mDownButtons = null;
                        } else {
                            mDownButtons = downButtons;
                        }
                    },e->{
                        e.printStackTrace();
                        mDisposableDownButtons.dispose();
                        new Handler().postDelayed(()->getDownButtons(),1000);
                    });
            getCompositeDisposable().add(mDisposableDownButtons);
        }
    }

    /**
     *  Загрузить состояние устройства
     */

    private void getState(){
        if(mDisposableState == null || mDisposableState.isDisposed()){
            mDisposableState = mDeviceRepository.getState()
                    .subscribeOn(Schedulers.from(getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pair ->{
                        Log.d("TESSSSSSS","Main presenter ok " + pair.first);
                        if(!isViewAttached()) return;
                        // Only when pair.first equals 200 are the state's down buttons shown and
                        // the drawer refreshed; other codes are dropped silently.
                        if(pair.first == 200){
                            ((MainViewContract)getView()).setDownButtons(pair.second,false);
                            notifyView();
                        }
                    },e->{
                        Log.d("TESSSSSSS","Main presenter " + e);
                        e.printStackTrace();
                        mDisposableState.dispose();
                        new Handler().postDelayed(()->getState(),1000);
                    });
            getCompositeDisposable().add(mDisposableState);
        }
    }

    private void getMessagesCount(){
        if(mDisposableMessages == null || mDisposableMessages.isDisposed()){
            // This stream has no observeOn, so its callbacks run on an executor thread; that is
            // why the retry handler is bound to the main looper explicitly.
            mDisposableMessages = mDeviceRepository.getSupportMessages()
                    .subscribeOn(Schedulers.from(getExecutor()))
                    .subscribe(pair -> {
                      // When pair.first is false nothing changes, including the stored badge.
                      if(pair.first){
                          int supportCount = pair.second.size();
                          if(isViewAttached()){
                              ((MainViewContract)getView()).setMessagesCount(supportCount);
                          }
                          // The badge sums support messages and stored alarm events, e.g. 3
                          // messages and 2 alarms give 5, saved to preferences even with no view
                          // attached.
                          int badgeCount = supportCount + mAlarmEventDao.getCount();
                          mPreferences.setBadgeCount(badgeCount);
                          if(isViewAttached()){
                              ((MainViewContract)getView()).setBadgeCount(badgeCount);
                          }
                      }
                    },e -> {
                        e.printStackTrace();
                        mDisposableMessages.dispose();
                        new Handler(Looper.getMainLooper()).postDelayed(()-> getMessagesCount(),1000);
                    });
            getCompositeDisposable().add(mDisposableMessages);
        }
    }

    @Override
    protected void onSosButton(UpButton upButton) {
        // With no SOS number configured the view gets a MainShowDialogObject event and no command
        // is sent.
        if (getConfigs().isSosNumberEmpty()){
            getEmitter().onNext(new MainShowDialogObject());
        } else {
            sendCommand(upButton);
        }
    }

    @Override
    public void sendCommand(UpButton upButton){
        // The one-element array lets the callbacks dispose their own subscription, which exists
        // only after subscribe returns.
        final Disposable[] ownDisposable = new Disposable[1];
        Disposable disposable = getRepository().query(new SendCommandSpecification(upButton.getCommand()))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->{
                    // result.first is the success flag; on failure result.second is cast to String
                    // and carried as the error text of the NOT_SENT result.
                    CommandResultType commandResultType = result.first ? CommandResultType.SENT : CommandResultType.NOT_SENT;
                    String errorResponse = result.first ? null : (String) result.second;
                    getEmitter().onNext(new MainShowCommandResultObject(new CommandResult(commandResultType,upButton,errorResponse)));
                    if(!result.first){
                        // A failed send calls setOldStatus on the button and redraws the up
                        // buttons to show it.
                        upButton.setOldStatus();
                        if(isViewAttached()){
                            ((MainViewContract)getView()).notifyUpButtons();
                        }
                    }
                    // The own subscription is stored right after subscribe returns. Because
                    // observeOn posts the result to the main thread, it is set when sendCommand
                    // runs on the main thread.
                    mUpButtonDisposableMap.remove(upButton, ownDisposable[0]);
                    ownDisposable[0].dispose();
                },e ->{
                    e.printStackTrace();
                    // A stream error is reported as NOT_SENT with no error text and otherwise
                    // handled like a failed send.
                    getEmitter().onNext(new MainShowCommandResultObject(new CommandResult(CommandResultType.NOT_SENT,upButton,null)));
                    upButton.setOldStatus();
                    if(isViewAttached()){
                        ((MainViewContract)getView()).notifyUpButtons();
                    }
                    mUpButtonDisposableMap.remove(upButton, ownDisposable[0]);
                    ownDisposable[0].dispose();
                });
        ownDisposable[0] = disposable;
        // The subscription is registered in both the map and the composite disposable before the
        // local status change is scheduled.
        mUpButtonDisposableMap.put(upButton,disposable);
        getCompositeDisposable().add(disposable);
        // Completable.complete subscribed on the main thread runs this block there: other stateful
        // buttons become IN_WORK, this one INTERMEDIATE, and the up-button list is redrawn.
        Completable.complete()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{
                    setLocaleStatusOffButton(upButton.getType());
                    upButton.setStatus(UpButtonStatus.INTERMEDIATE);
                    if(isViewAttached()){
                        ((MainViewContract)getView()).notifyUpButtons();
                    }
                });
    }

    /**
     * Every configured button whose type differs from the commanded one and is among the seven
     * listed types becomes IN_WORK; other types keep their status. E.g. sending LOCK marks ARM and
     * START_STOP IN_WORK but leaves LOCK and SOS alone.
     */
    private void setLocaleStatusOffButton(UpButtonType type){
        for (UpButton button : getConfigs().getAllButtons()) {
            if(button.getType() != type){
                switch (button.getType()){
                    case ARM:
                    case CAR_POSITION:
                    case HEATER:
                    case LOCK:
                    case SERVICE:
                    case STOP:
                    case START_STOP:
                        button.setStatus(UpButtonStatus.IN_WORK);
                        break;
                }
            }
        }
    }

    @Override
    public void onPhone() {
        super.onPhone();
        // After the base handling, pushes a DIALOG command with the support number, a call button
        // that opens the dialer if the view is still attached, and a cancel button with no action.
        mSubject.onNext(new Pair<>(DrawerCommandType.DIALOG,
new DialogObject(R.string.support_phone_number, R.string.support_call
        , view -> {
        if(isViewAttached()) ((MainViewContract) getView()).startActionDial();
                }, R.string.cancel, null)));
    }
}
