/*
 * Shared presenter logic for the main screen: it turns taps, long presses and touch moves on the
 * up buttons into view animations and into messages for the drawer. The constructor makes the
 * presenter its own Observable source, so the emitter kept in subscribe() forwards each message,
 * wrapped as a MAIN pair, into the drawer command subject from ObjectManager. A long press runs a
 * timer of 100 ticks whose disposable is shared with onTouch. onTouch cancels it when the finger
 * lifts or leaves the button, and the press then falls back to onClick. Subclasses supply the SOS
 * handling, and destroy() releases both the composite and the timer.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter;

import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainViewContract;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.StartStopAnimationType;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

abstract class AbstractMainPresenter extends PresenterBase<MainViewContract> implements MainPresenter,
        ObservableOnSubscribe<Object> {
    private static final String TAG = AbstractMainPresenter.class.getSimpleName();

    /**
     * Last pager position reported by onPageSelected; it starts at 0 and is passed to the view
     * with every button animation.
     */
    private int mCurrentPage = 0;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Timer of the long press now running; onTouch treats a live one as a press cut short, and
     * destroy disposes it.
     */
    private Disposable mDisposableExpectTask;

    private Configs mConfigs;
    /**
     * Set during construction through subscribe(); clicks, explanations and payment taps are all
     * pushed through it.
     */
    private ObservableEmitter<Object> mEmitter;

    protected Subject<Pair<DrawerCommandType, Object>> mSubject;

    AbstractMainPresenter(ObjectManager objectManager) {
        super(objectManager);

        Logger.log(TAG, "AbstractMainPresenter: create");
        mCompositeDisposable = new CompositeDisposable();
        mConfigs = objectManager.getConfigs();
        mSubject = objectManager.getDrawerCommandTypeSubject();

        // Without subscribeOn, Observable.create calls subscribe() on this thread while this line
        // runs, so mEmitter is set before the constructor returns; each later onNext reaches
        // mSubject as a pair tagged MAIN.
        Observable.create(this).map(message ->
                new Pair<>(DrawerCommandType.MAIN, message)).subscribe(mSubject);
    }

    @Override
    protected void checkedVersion(boolean isNeedUpdateFromServer) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + isNeedUpdateFromServer + "]");
    }

    @Override
    public void onSupportSelected() {
        Logger.log(TAG, "onSupportSelected() called");
        Logger.logAnswers(() -> Answers.getInstance()
                .logContentView(new ContentViewEvent()
                        .putCustomAttribute("Меню", String.valueOf(DrawerMenuItem.SUPPORT))));

        // Clears the flag that asks the background update listener to show the PIN screen, before
        // the support activity starts.
        getBackgroundUpdateListener().setShouldShowPinScreen(false);

        if (isViewAttached())
            getView().startSupportActivity();
    }

    @Override
    public void onPageSelected(int position) {
        Logger.log(TAG, "onPageSelected() called with: position = [" + position + "]");

        mCurrentPage = position;

        if (isViewAttached())
            getView().showPageSelected(position);
    }

    @Override
    public void onClick(UpButton button, UpButtonSize size, int[] location) {
        Logger.log(TAG, "onClick() called with: button = [" + button + "]");
        // Only an enabled long-press button yields an explanation object carrying its size and
        // screen location; any other tap, including one on a disabled long-press button, is sent
        // on as a plain click.
        if (button.isLongPress() && button.isEnable()) {
            Logger.log(TAG, "onClick: button is long press");
            mEmitter.onNext(new MainExplanationObject(button, size, location));
        } else {
            Logger.log(TAG, "onClick: button is not long press");
            mEmitter.onNext(new MainButtonClickObject(button));
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        Logger.log(TAG, "destroy() called");

        // The long-press timer is held apart from the composite, so it is disposed separately, and
        // only while still live.
        mCompositeDisposable.dispose();
        if (mDisposableExpectTask != null && !mDisposableExpectTask.isDisposed())
            mDisposableExpectTask.dispose();
    }


    /**
     * Wall-clock start of the current long press; the tick handler works out progress from it
     * rather than from the tick count.
     */
    private long mStartTime;

    @Override
    public void onLongClick(UpButton button, int position) {
        // Buttons without long press start no timer and no animation here.
        if (!button.isLongPress()) return;
        Logger.log(TAG, "onLongClick() called with: button = [" + button + "]");

        // Paging stays locked while the press runs; completion and ACTION_UP turn it back on.
        if (isViewAttached())
            getView().setViewPagerCanScrollHorizontally(false);

        mStartTime = System.currentTimeMillis();

        if (isViewAttached())
            getView().startUpButtonsAnimation(mCurrentPage, position);

        // 100 ticks of 14 ms each make up the long press
        mDisposableExpectTask = Flowable.interval(14L, TimeUnit.MILLISECONDS)
                .take(100)
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        interval -> {
                            // Ticks arrive numbered 0 to 99 on the main thread because of
                            // observeOn, so the view is called directly.
                            Logger.log(TAG, "onLongClick: " + interval);

                            if (button.getType() == UpButtonType.START_STOP)
                                animateStartStop(position, interval.intValue());

                            // The cast applies to the elapsed difference, then integer division by
                            // 14 gives elapsed steps; 700 ms after the press gives 50, even if
                            // some ticks came late.
                            int progress = (int) (System.currentTimeMillis() - mStartTime) / 14;
                            if (isViewAttached())
                                getView().setProgress(progress);
                        },
                        throwable -> Logger.logAnswers(() -> Crashlytics.logException(throwable)),
                        () -> {
                            Logger.log(TAG, "onLongClick: onComplete");

                            // onNext never sees 100, since the last tick is 99, so completion
                            // plays that final step itself.
                            if (button.getType() == UpButtonType.START_STOP)
                                animateStartStop(position, 100);

                            // On completion the view stops the animation, unlocks paging, resets
                            // progress and receives 150 for the vibration before the button acts.
                            if (isViewAttached()) {
                                getView().stopUpButtonAnimation(mCurrentPage);
                                getView().setViewPagerCanScrollHorizontally(true);
                                getView().setProgress(0);
                                getView().executeVibration(150);
                            }

                            // SOS is handed to the subclass; a PIN-protected button goes out on
                            // the emitter as a click object; any other button is sent straight
                            // with sendCommand.
                            if (button.getType() == UpButtonType.SOS)
                                onSosButton(button);
                            else if (button.isNeedPin()) {
                                mEmitter.onNext(new MainButtonClickObject(button));
                            } else
                                sendCommand(button);
                        }
                );
    }

    /**
     * Plays one keyed step of the start-stop animation on chosen tick numbers; ticks between the
     * listed cases do nothing, and nothing runs without an attached view.
     */
    private void animateStartStop(int position, int interval) {
        if (!isViewAttached()) return;

        // From tick 18 the cycle turns color on, scales big at 21, small at 29 and color off at
        // 32; it repeats from 61 and 89, and 100 plays the last scale.
        switch (interval) {
            case 0:
                getView().animateStartStopButton(StartStopAnimationType.SCALE_SMALL, mCurrentPage, position);
                break;
            case 18:
                getView().animateStartStopButton(StartStopAnimationType.COLOR_ON, mCurrentPage, position);
                break;
            case 21:
                getView().animateStartStopButton(StartStopAnimationType.SCALE_BIG, mCurrentPage, position);
                break;
            case 29:
                getView().animateStartStopButton(StartStopAnimationType.SCALE_SMALL, mCurrentPage, position);
                break;
            case 32:
                getView().animateStartStopButton(StartStopAnimationType.COLOR_OFF, mCurrentPage, position);
                break;
            case 61:
                getView().animateStartStopButton(StartStopAnimationType.COLOR_ON, mCurrentPage, position);
                break;
            case 64:
                getView().animateStartStopButton(StartStopAnimationType.SCALE_BIG, mCurrentPage, position);
                break;
            case 71:
                getView().animateStartStopButton(StartStopAnimationType.SCALE_SMALL, mCurrentPage, position);
                break;
            case 75:
                getView().animateStartStopButton(StartStopAnimationType.COLOR_OFF, mCurrentPage, position);
                break;
            case 89:
                getView().animateStartStopButton(StartStopAnimationType.COLOR_ON, mCurrentPage, position);
                break;
            case 93:
                getView().animateStartStopButton(StartStopAnimationType.SCALE_BIG, mCurrentPage, position);
                break;
            case 100:
                getView().animateStartStopButton(StartStopAnimationType.SCALE_LAST, mCurrentPage, position);
                break;
        }
    }

    /**
     * Sent straight to mSubject as a DIALOG pair, so it skips the emitter that would tag it MAIN.
     */
    @Override
    public void onServiceClick() {
        Logger.log(TAG, "onServiceClick() called");

        mSubject.onNext(new Pair<>(DrawerCommandType.DIALOG,
                new DialogObject(DialogTitle.POSITIVE, R.string.main_service)));
    }

    @Override
    public void onPhone() {
        Logger.log(TAG, "onPhone() called");
    }

    @Override
    public View.OnClickListener getOnPaymentClickListener() {
        return view -> {
            Logger.logAnswers(() -> Answers.getInstance()
                    .logContentView(new ContentViewEvent()
                            .putCustomAttribute("Меню", String.valueOf(DrawerMenuItem.PAYMENT))));

            // Payment taps go through the emitter, so they reach the subject as MAIN pairs.
            mEmitter.onNext(new MainPaymentObject());
        };
    }

    @Override
    public void onTouch(UpButton button, UpButtonSize size, int[] location, MotionEvent motionEvent, int width, int height, int position) {
        // Only long-press buttons are tracked here; a timer that is null or disposed means the
        // press already finished or never began, and the branches below skip it.
        if (!button.isLongPress()) return;

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                Logger.log(TAG, "onTouch() called with: button = [" + button + "], motionEvent = [ACTION_MOVE]");
                if (mDisposableExpectTask != null && !mDisposableExpectTask.isDisposed()) {
                    Logger.log(TAG, "onTouch: ACTION_MOVE disposable != null");

                    // Touch coordinates are relative to the button, so anything past 0..width or
                    // 0..height counts as outside; for example x of -3, or x of width + 1, cancels
                    // the press.
                    if (motionEvent.getX() < 0 || motionEvent.getX() > width
                            || motionEvent.getY() < 0 || motionEvent.getY() > height) {
                        Logger.log(TAG, "onTouch: ACTION_MOVE outside");

                        mDisposableExpectTask.dispose();

                        if (isViewAttached()) {
                            getView().stopUpButtonAnimation(mCurrentPage);
                            getView().setProgress(0);
                        }

                        // Only long-press buttons reach here, so an enabled one becomes an
                        // explanation object and a disabled one a plain click.
                        onClick(button, size, location);

                        if (button.getType() == UpButtonType.START_STOP && isViewAttached())
                            getView().animateStartStopButton(StartStopAnimationType.CANCEL, mCurrentPage, position);
                    }
                }
                break;
            // Lifting before completion disposes the timer, which stops onComplete from running,
            // so the long-press command is never sent.
            case MotionEvent.ACTION_UP:
                Logger.log(TAG, "onTouch() called with: button = [" + button + "], motionEvent = [ACTION_UP]");
                if (mDisposableExpectTask != null && !mDisposableExpectTask.isDisposed()) {
                    Logger.log(TAG, "onTouch: ACTION_UP disposable != null");

                    if (isViewAttached())
                        getView().stopUpButtonAnimation(mCurrentPage);
                    mDisposableExpectTask.dispose();
                    if (isViewAttached())
                        getView().setProgress(0);

                    onClick(button, size, location);

                    if (button.getType() == UpButtonType.START_STOP && isViewAttached())
                        getView().animateStartStopButton(StartStopAnimationType.CANCEL, mCurrentPage, position);
                }

                // Runs on every ACTION_UP, including after a move outside already cancelled the
                // timer, because that branch leaves paging locked.
                if (isViewAttached())
                    getView().setViewPagerCanScrollHorizontally(true);
                break;
        }
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        // Called once, from the Observable.create in the constructor; the emitter is kept for the
        // presenter's whole life.
        mEmitter = emitter;
    }

    @Override
    public void onErrorDeleteDevice(String title) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + title + "]");
    }

    @Override
    public void onResume() {
    }

    /**
     * For subclasses: refreshes both button sets and shows or hides the service element from the
     * current Configs flag; it does nothing without an attached view.
     */
    protected void notifyView() {
        if (!isViewAttached()) return;

        getView().notifyUpButtons();
        getView().notifyDownButtons();

        if (getConfigs().isServiceStatus())
            getView().showService();
        else
            getView().hideService();
    }

    int getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * Subscriptions added to this composite are disposed in destroy().
     */
    CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    Configs getConfigs() {
        return mConfigs;
    }

    ObservableEmitter<Object> getEmitter() {
        return mEmitter;
    }

    Subject<Pair<DrawerCommandType, Object>> getSubject() {
        return mSubject;
    }


    /**
     * Called when a long press on an SOS button completes, in place of sendCommand.
     */
    protected abstract void onSosButton(UpButton button);
}
