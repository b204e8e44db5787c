/*
 * Drives the main page from fixed local data: twelve up buttons built through the up-button
 * factory, six down buttons with preset values, and commands simulated without any repository
 * call. viewIsReady fills the view and arms a one-shot down-button animation that the next
 * onResume plays 100 ms later. sendCommand emits SENT, holds the button in INTERMEDIATE, then
 * after two seconds on the main thread flips it, emits COMPLETED and refreshes the view.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter;

import android.os.Handler;
import android.util.Pair;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.factories.DownButtonFactory;
import com.obrilix.obrilix.rest.factories.UpButtonFactory;
import com.obrilix.obrilix.rest.models.buttons.down.DownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResultType;
import com.obrilix.obrilix.rest.repositories.device_repository.UpButtonGetSettings;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainViewContract;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainPresenterDemoImpl extends AbstractMainPresenter{

    private static final String TAG = MainPresenterDemoImpl.class.getSimpleName();
    /**
     * Both factories come from the ObjectManager in the constructor, and viewIsReady builds every
     * button through them.
     */
    private UpButtonFactory mUpButtonFactory;
    private DownButtonFactory mDownButtonFactory;
    /**
     * Holds the timer of the most recent simulated command; each sendCommand overwrites it, so
     * earlier timers stay reachable only through their own local holder.
     */
    private Disposable mDisposable;
    /**
     * Set by viewIsReady and cleared by the next onResume, so the animation plays once per
     * viewIsReady rather than on every resume.
     */
    private boolean mShouldAnimate;

    public MainPresenterDemoImpl(ObjectManager manager){
        super(manager);
        Logger.log(TAG,"MainPresenterDemoImpl: create");
        mUpButtonFactory = manager.getUpButtonFactory();
        mDownButtonFactory = manager.getDownButtonFactory();
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG,"viewIsReady() called");

        //Показать страницу
        getView().showPageSelected(getCurrentPage());
        ((MainViewContract)getView()).setUpButtons(getUpButtons());
        ((MainViewContract)getView()).setDownButtons(getDownButtons(),false);

        //Drawer
        notifyView();

        mShouldAnimate = true;
    }

    @Override
    public void onResume(){
        if (mShouldAnimate){
            // new Handler() binds to the calling thread's looper, so onResume must run on a looper
            // thread; the attach check covers the view going away during the delay.
            new Handler().postDelayed(()->{
                if (isViewAttached()) ((MainViewContract)getView()).animateDownButton();
            },100);
            mShouldAnimate = false;
    }
    }

    /**
     * This order is the order handed to the view; the boolean goes into the factory settings and
     * the status is only a fallback.
     */
    private List<UpButton> getUpButtons() {
        List<UpButton> upButtons = new ArrayList<>();
        upButtons.add(getUpButton(UpButtonType.ARM, true,UpButtonStatus.ON));
        upButtons.add(getUpButton(UpButtonType.SOS, true,UpButtonStatus.OFF));
        upButtons.add(getUpButton(UpButtonType.START_STOP, true,UpButtonStatus.OFF));
        upButtons.add(getUpButton(UpButtonType.LOCK, true,UpButtonStatus.ON));
        upButtons.add(getUpButton(UpButtonType.CAR_MAP, false, UpButtonStatus.OFF));
        upButtons.add(getUpButton(UpButtonType.CAR_POSITION, true, UpButtonStatus.OFF));
        upButtons.add(getUpButton(UpButtonType.STOP, true, UpButtonStatus.OFF));
        upButtons.add(getUpButton(UpButtonType.HISTORY,false, UpButtonStatus.OFF));
        upButtons.add(getUpButton(UpButtonType.SERVICE, true, UpButtonStatus.OFF));
        upButtons.add(getUpButton(UpButtonType.MANUAL, false, UpButtonStatus.OFF));
        upButtons.add(getUpButton(UpButtonType.MICROPHONE, false, UpButtonStatus.OFF));
        upButtons.add(getUpButton(UpButtonType.TRACKING, false, UpButtonStatus.OFF));
        return upButtons;
    }

    private UpButton getUpButton(UpButtonType upButtonType, boolean isOn, UpButtonStatus status) {
        UpButtonGetSettings upButtonGetSettings
                = new UpButtonGetSettings(upButtonType.getId(), 1, false,isOn);
        UpButton upButton =  mUpButtonFactory.getUpButton(upButtonGetSettings);
        // The fallback applies only when the factory left the status null, e.g. ARM with no status
        // comes back ON, while a factory-set status is kept.
        if(upButton.getStatus() == null) upButton.setStatus(status);
        return upButton;
    }

    private List<DownButton> getDownButtons() {
        List<DownButton> downButtons = new ArrayList<>();
        // Each entry pairs a display string with a percent passed to the button unchanged.
        downButtons.add(getDownButton(DownButtonType.BATTERY,"14 v",98));
        downButtons.add(getDownButton(DownButtonType.SERVICE,"149 дней",60));
        downButtons.add(getDownButton(DownButtonType.INSIDE_TEMPERATURE,"22 °C",72));
        downButtons.add(getDownButton(DownButtonType.SIGNAL_GSM,"отлично",71));
        downButtons.add(getDownButton(DownButtonType.SIGNAL_GPS,"отлично",71));
        downButtons.add(getDownButton(DownButtonType.BUILT_IN_BATTERY,"4,2 v",10000));
        return downButtons;
    }

    /**
     * Every down button is forced enabled whatever the factory returned.
     */
    private DownButton getDownButton(DownButtonType downButtonType, String value, int percent){
        DownButton downButton = mDownButtonFactory.getDownButton(downButtonType);
        downButton.setEnable(true);
        downButton.setValue(value);
        downButton.setPercent(percent);
        return downButton;
    }

    @Override
    protected void onSosButton(UpButton upButton) {
        // In demo mode SOS sends nothing; it pushes a DIALOG command with the demo SOS text, an OK
        // button and no click action onto the drawer subject.
        getSubject().onNext(new Pair<>(DrawerCommandType.DIALOG
                , new DialogObject(R.string.demo_sos,R.string.ok,null)));
    }

    @Override
    public void sendCommand(UpButton upButton) {
    Logger.log(TAG,"sendCommandRequest() called with: button = [" + upButton + "]");
    // Создать CommandResult
    CommandResult commandResult = new CommandResult(CommandResultType.SENT,upButton,null);

    //Отправить CommandResult
    getEmitter().onNext(new MainShowCommandResultObject(commandResult));
    //Запомнить предыдущее состояние
    UpButtonStatus lastStatus = upButton.getStatus();
    //Кнопка - в промежуточное состояние
    upButton.setStatus(UpButtonStatus.INTERMEDIATE);
    //Показать изменения
    notifyView();
    //Через 2 секунды завершить команду
    final Disposable[] ownDisposable = new Disposable[1];
    // interval(2 s).take(1) emits once and completes; onNext is empty, so the finishing work runs
    // in onComplete on the main thread. The one-element array lets that lambda reach its own
    // subscription, which is assigned long before two seconds pass.
    ownDisposable[0] = mDisposable = Flowable.interval( 2, TimeUnit.SECONDS)
            .take(1)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
            }, throwable -> {
                throwable.printStackTrace();
            }, () ->{
                //Включить отключить кнопку
                UpButtonStatus newStatus = lastStatus == UpButtonStatus.OFF
                        ? UpButtonStatus.ON : UpButtonStatus.OFF;
                upButton.setStatus(newStatus);

               // Создать CommandResult
                CommandResult commandResult1 = new CommandResult(CommandResultType.COMPLETED,upButton,null);

               //Отправить CommandResult
                getEmitter().onNext(new MainShowCommandResultObject(commandResult1));

                // For SERVICE the result is also written to the configs, true when the new status
                // is ON.
                if(upButton.getType() == UpButtonType.SERVICE){
                    getConfigs().setServiceStatus(newStatus == UpButtonStatus.ON);
                }

               //Показать изменения
                notifyView();
               // interval with take(1) emits once and completes. Disposing here releases this
               // command's own subscription.
               ownDisposable[0].dispose();
    });
    }

}
