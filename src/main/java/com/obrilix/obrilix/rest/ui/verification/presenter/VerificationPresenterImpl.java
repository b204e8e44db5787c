/*
 * Drives the SMS verification screen: it keeps the four-character code the user types, sends it
 * with the user id to the repository, and runs a 300-second countdown that decides whether the
 * time left or the resend button is shown. Requests run on the base class's executor and report
 * back on the main thread. Each view call is guarded by isViewAttached because replies and ticks
 * can arrive with no view attached. State lives here, so viewIsReady repaints it on reattach, and
 * destroy disposes the shared CompositeDisposable to stop the timer and pending requests.
 */
package com.obrilix.obrilix.rest.ui.verification.presenter;

import android.annotation.SuppressLint;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.UserConfirmSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserGetSmsCodeSpecification;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.ui.verification.view.VerificationViewContract;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.encryption.CryptoNullException;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VerificationPresenterImpl extends PresenterBase<VerificationViewContract> implements VerificationPresenter {

    private static final String TAG = VerificationPresenterImpl.class.getSimpleName();

    /**
     * Collects the countdown and both request subscriptions so destroy can stop them together.
     */
    private CompositeDisposable mCompositeDisposable;
    private RestRepository mRepository;
    private Disposable mDisposableConfirmSms;
    /**
     * Last accepted input, at most four characters. It starts empty, so onNext rejects it until
     * the user types.
     */
    private String mSmsCode = "";
    /**
     * Phone number used for resending; it stays null when reading preferences fails with
     * CryptoNullException.
     */
    private String mNumber;
    private boolean mIsCountdownFinished = false;
    /**
     * Seconds left before a resend is offered: it counts 299 down to 0 during the timer and
     * returns to 300 when the timer completes.
     */
    private int mSecondsToSendAgain= 300;
    private Disposable mDisposableSendAgain;
    private int mUserId;

    public VerificationPresenterImpl(ObjectManager objectManager, int userId) {
        super(objectManager);
        try {
            this.mNumber = objectManager.getPreferences().getPhone();
        } catch (CryptoNullException e) {
            executeCryptoNullException();
        }
        this.mRepository = objectManager.getRestRepository();
        this.mUserId = userId;

        mCompositeDisposable = new CompositeDisposable();

        // The timer starts at construction, before any view attaches. showCountdown does nothing
        // until one does, and viewIsReady then paints the current state.
        startCountdown();
    }

    @Override
    public void onResume() {
        // Only when the background listener wants the PIN screen does the version check run with a
        // loading state, which checkedVersion hides when it gets true.
        if (getBackgroundUpdateListener().isShouldShowPin()) {
            checkVersion();
            if (isViewAttached()) {
                getView().startLoading();
            }
        }
    }

    @Override
    protected void startUpdate() {
    }

    @Override
    protected void checkedVersion(boolean result) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + result + "]");
        if (result && isViewAttached()) {
            getView().stopLoading();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onNext() {
        Logger.log(TAG, "onNext() called");
        // The code must be exactly four characters; for example, '123' shows the wrong-size dialog
        // and sends nothing.
        if (mSmsCode.length() != 4) {
            if (isViewAttached()) {
                getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.verification_error_message_wrong_size));
            }
            return;
        }
        Logger.logAnswers(() -> Answers.getInstance().logSignUp(new SignUpEvent()
                .putMethod("Введен смс-код")));

        if (isViewAttached()) {
            getView().startLoading();
        }

        // parseInt needs digits only and throws on anything else. A leading zero is dropped, so
        // '0123' is sent as 123. The reply's first value says success and the second carries the
        // error message.
        mDisposableConfirmSms = mRepository.query(new UserConfirmSpecification(mUserId, Integer.parseInt(mSmsCode)))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanStringPair -> {
                    if (isViewAttached()) {
                        getView().stopLoading();
                    }

                    // On success the background listener is told not to show the PIN screen, PIN
                    // creation opens and this screen finishes.
                    if (booleanStringPair.first) {
                        Logger.log(TAG, "onNext: успешный запрос");
                        getBackgroundUpdateListener().setShouldShowPinScreen(false);
                        if (isViewAttached()) {
                            getView().startPinCreate();
                        }
                        if (isViewAttached()) {
                            getView().finish();
                        }
                    } else {
                        Logger.log(TAG, "onNext: не успешный запрос");
                        String message = (String) booleanStringPair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы", "user confirmOld: " + message)));
                        if (isViewAttached()) {
                            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                        }
                    }
                    // Each reply disposes its own subscription once handled, and the error path
                    // does the same through handleThrowable.
                    mDisposableConfirmSms.dispose();

                }, throwable -> handleThrowable(throwable, mDisposableConfirmSms));
        mCompositeDisposable.add(mDisposableConfirmSms);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSendAgain() {
        Logger.log(TAG, "onSendAgain() called");
        // Clearing the flag and painting the countdown hides the resend button right away, before
        // the request is made.
        mIsCountdownFinished = false;
        startCountdown();
        showCountdown();

        Logger.logAnswers(() -> Answers.getInstance().logSignUp(new SignUpEvent()
                .putMethod("Отправить смс еще раз")));

        // Only failure is reported to the user; a successful resend just lets the restarted
        // countdown run.
        mDisposableSendAgain = mRepository.query(new UserGetSmsCodeSpecification(mNumber))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(booleanStringPair -> {
                    if (!booleanStringPair.first) {
                        Logger.log(TAG, "onSendAgain: не успешный запрос");
                        String message = (String) booleanStringPair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы", "user get sms code: " + message)));
                        if (isViewAttached()) {
                            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                        }
                    }
                    mDisposableSendAgain.dispose();
                }, throwable -> handleThrowable(throwable, mDisposableSendAgain));
        mCompositeDisposable.add(mDisposableSendAgain);
    }

    /**
     * Shared error path for both requests: it stops loading, shows the generic server error and
     * disposes the failed subscription.
     */
    private void handleThrowable(Throwable throwable, Disposable disposable) {
        throwable.printStackTrace();
        if (isViewAttached()) {
            getView().stopLoading();
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
        }
        disposable.dispose();
    }

    @Override
    public void onTextChanged(String string) {
        Logger.log(TAG, "onTextChanged() called with: string = [" + string + "]");
        // Input longer than four characters is not stored; instead the view is told to cut it, so
        // '12345' becomes '1234'. Input of four characters or fewer replaces the code as is.
        if (string.length() > 4) {
            if (isViewAttached()) {
                getView().setEditText(string.substring(0, 4));
            }
        } else {
            mSmsCode = string;
        }
    }

    @Override
    public void onHome() {
        Logger.log(TAG, "onHome() called");
        if (isViewAttached()) {
            getView().startStartActivity(0);
        }
    }

    private void showCountdown() {
        if (!isViewAttached()) { return;}
        getView().showCountdown();
        getView().setCountdown(mSecondsToSendAgain);
        getView().hideSendAgainButton();
    }

    private void hideCountdown() {
        if (!isViewAttached()) { return; }

        getView().hideCountdown();
        getView().showSendAgainButton();
    }

    private void startCountdown() {
        // Emits ticks 0 to 299 one second apart, so the time left is 300 - (tick + 1): tick 0
        // shows 299 and tick 299 shows 0. Errors are only printed. Completion marks the countdown
        // finished, resets it to 300 and shows the resend button.
        Disposable disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .take(300)
                .subscribeOn(Schedulers.from(getExecutor()))
                .map(Long::intValue)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    mIsCountdownFinished = false;
                    mSecondsToSendAgain = 300 - (tick + 1);
                    showCountdown();
                }, Throwable::printStackTrace, () -> {
                    mIsCountdownFinished = true;
                    mSecondsToSendAgain = 300;
                    hideCountdown();
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        // Repaints the presenter's state after the view attaches or reattaches: either the
        // countdown or the resend button, plus the code typed so far.
        if (mIsCountdownFinished) {
            hideCountdown();
        } else {
            showCountdown();
        }

        if (isViewAttached()) {
            getView().setEditText(mSmsCode);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        Logger.log(TAG, "destroy() called");
        // Disposing the composite stops the countdown and any pending request. Anything added to
        // it later is disposed at once.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onErrorDeleteDevice(String message) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + message + "]");
    }

    @Override
    public void onAlarmMessage(AlarmEvent alarmEvent) {
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + alarmEvent + "]");
    }

}
