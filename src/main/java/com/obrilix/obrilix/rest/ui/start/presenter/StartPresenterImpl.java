/*
 * Runs the phone-login start screen: it holds the typed number and the agreement flag, checks both
 * when Next is pressed, and then runs a UserLoginSpecification query on the injected executor. A
 * positive reply saves the number in preferences, clears the PIN-screen flag, opens verification
 * with the returned code and finishes the screen. A negative reply or a stream error shows a
 * dialog instead. The login subscription lives in a composite that destroy() disposes. The back
 * key uses a separate two-second timer, so the screen closes only on a double press.
 */
package com.obrilix.obrilix.rest.ui.start.presenter;

import androidx.annotation.Nullable;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.UserLoginSpecification;
import com.obrilix.obrilix.rest.ui.start.view.StartViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.encryption.CryptoNullException;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StartPresenterImpl extends PresenterBase<StartViewContract> implements StartPresenter {

    private static final String TAG = StartPresenterImpl.class.getSimpleName();

    private Preferences mPreferences;
    private RestRepository mRepository;

    private CompositeDisposable mCompositeDisposable;
    @Nullable
    private Disposable mDisposable;
    @Nullable
    private Disposable mDisposableBack;

    /**
     * String resource id of an error to show once the view is ready; 0 means there is none.
     */
    private int mErrorText;

    /**
     * Holds the number as last typed, or the stored one loaded in the constructor, and is sent
     * unchanged in the login query.
     */
    private String mNumber = "";

    private boolean mAgree = false;
    /**
     * Set only by onPhoneChange, so a number restored from preferences counts as incorrect until
     * the view reports a text change.
     */
    private boolean mIsPhoneCorrect = false;

    public StartPresenterImpl(ObjectManager objectManager, int errorText) {
        super(objectManager);
        mPreferences = objectManager.getPreferences();
        mRepository = objectManager.getRestRepository();
        mErrorText = errorText;
        mCompositeDisposable = new CompositeDisposable();
        // A stored phone that cannot be decrypted (CryptoNullException) falls back to an empty
        // field, so construction still succeeds.
        if (mPreferences.containsPhone()) {
            try {
                mNumber = mPreferences.getPhone();
            } catch (CryptoNullException e) {
                mNumber = "";
            }
        }
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        if (isViewAttached()) {
            getView().setEditText(mNumber);
            getView().setCheckBox(mAgree);
            // Only a non-zero resource id produces a dialog, so the default 0 keeps the screen
            // quiet.
            if (mErrorText != 0)
                getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, mErrorText));
        }
    }

    @Override
    public void onResume() {
        // When the PIN flag is set, a version check starts and a loading dialog covers the screen
        // until checkedVersion(true) stops it.
        if (getBackgroundUpdateListener().isShouldShowPin()) {
            checkVersion();
            if (isViewAttached()) getView().startLoading();
        }
    }

    @Override
    protected void startUpdate() {

    }

    @Override
    protected void checkedVersion(boolean result) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + result + "]");
        // A false result leaves the loading dialog up and does not touch the close-app flag.
        if (result) {
            if (isViewAttached()) getView().stopLoading();
            getBackgroundUpdateListener().setShouldCloseApp(false);
        }
    }

    @Override
    public void onAgreement() {
        Logger.log(TAG, "onAgreement() called");
        Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent()
                .putCustomAttribute("Элементы", "Пользовательское соглашение")));
        if (isViewAttached()) getView().startAgreement();
    }

    @Override
    public void onNext() {
        Logger.log(TAG, "onNext() called");
        // The phone is checked before the agreement, so each press shows at most one dialog, and
        // the phone error comes first.
        if (!mIsPhoneCorrect) {
            if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.start_incorrect_phone));
        } else if (!mAgree) {
            if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.start_incorrect_agreement));
        } else {
            Logger.logAnswers(() -> Answers.getInstance().logSignUp(new SignUpEvent()
                    .putMethod("Введен номер и соглашение")));
            // Disposes an earlier query that is still running, so a repeated tap cancels it
            // instead of running two logins at once.
            if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
            if (isViewAttached()) getView().startLoading();
            mDisposable = mRepository
                    .query(new UserLoginSpecification(mNumber))
                    .subscribeOn(Schedulers.from(getExecutor()))
                    .doOnNext(value -> {
                        // Runs on the executor thread before observeOn moves to the main thread,
                        // so the number is saved before verification opens.
                        if ((Boolean) value.first) mPreferences.setPhone(mNumber);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        if (isViewAttached()) getView().stopLoading();
                        // value.first is a success flag; on success value.second is the Integer
                        // code handed to verification, otherwise it is the String error message
                        // shown in the dialog.
                        if ((Boolean) value.first) {
                            Logger.log(TAG, "onNext: успешный запрос смс");
                            if (isViewAttached())
                                getBackgroundUpdateListener().setShouldShowPinScreen(false);

                            if (isViewAttached()) getView().startVerification((Integer) value.second);
                            // Finishing after verification starts removes this screen from the
                            // back stack.
                            if (isViewAttached()) getView().finish();
                            mDisposable.dispose();
                        } else {
                            Logger.log(TAG, "onNext: ошибка запроса смс");
                            String error = (String) value.second;
                            Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки")
                                    .putCustomAttribute("Запросы", "user loginOld: " + error)));
                            if (isViewAttached())
                                getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, error));
                        }
                    }, error -> {
                        error.printStackTrace();
                        if (isViewAttached()) getView().stopLoading();
                        // Every stream error maps to the generic server-error resource, not to the
                        // error's own message.
                        if (isViewAttached())
                            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
                        mDisposable.dispose();
                    });
            // Tracking the query in the composite lets destroy() cancel it while it is still in
            // flight.
            mCompositeDisposable.add(mDisposable);
        }
    }

    @Override
    public void onDemo() {
        Logger.log(TAG, "onDemo() called");
        Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent()
                .putCustomAttribute("Элементы", "Демо")));
        if (isViewAttached()) getView().startDrawerDemo();
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        Logger.log(TAG, "onCheckedChanged() called with: isChecked = [" + isChecked + "]");
        mAgree = isChecked;
    }

    @Override
    public void onPhoneChange(String text) {
        Logger.log(TAG, "onPhoneChange() called with: text = [" + text + "]");
        mNumber = text;
        // Validity is purely a length check: "0123456789" (10 characters) passes, while "012345"
        // or an 11-character string fails.
        mIsPhoneCorrect = mNumber.length() == 10;
    }

    @Override
    public void onErrorDeleteDevice(String text) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + text + "]");
    }

    @Override
    public void onAlarmMessage(AlarmEvent message) {
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + message + "]");
    }

    @Override
    public void onBackPressed() {
        doubleBack();
    }

    @Override
    public void destroy() {
        super.destroy();
        Logger.log(TAG, "destroy() called");
        // Disposing the composite cancels the login query; the back-press timer is held apart in
        // mDisposableBack.
        mCompositeDisposable.dispose();
    }

    /**
     * The first press shows the exit hint and starts a one-shot two-second timer; a second press
     * while that timer is pending cancels it and finishes. For example, presses at 0 s and 1.5 s
     * exit, while presses at 0 s and 3 s show the hint twice.
     */
    private void doubleBack() {
        if (mDisposableBack == null || mDisposableBack.isDisposed()) {
            if (isViewAttached()) getView().showBackMessage();
            mDisposableBack = Flowable.interval(2, TimeUnit.SECONDS).take(1)
                    .subscribeOn(Schedulers.from(getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        // Clearing the field once the timer fires sends the next press back to the
                        // first-press branch.
                        mDisposableBack.dispose();
                        mDisposableBack = null;
                    });
        } else {
            mDisposableBack.dispose();
            if (isViewAttached()) getView().finish();
        }
    }
}
