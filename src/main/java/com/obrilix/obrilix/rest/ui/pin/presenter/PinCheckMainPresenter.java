/*
 * PIN check for the main screen that reports success to the view as result 0 and logs the login
 * method to Answers. After three error cycles it offers a forgotten-PIN option. Confirming it
 * sends a token reset request built from an empty string; on success it wipes preferences and the
 * alarm and support message tables on a background thread, then clears the background update flags
 * and moves to the start activity. A server rejection or a request failure ends in an error
 * dialog.
 */
package com.obrilix.obrilix.rest.ui.pin.presenter;

import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.repositories.specifications.UserEditTokenSpecification;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PinCheckMainPresenter extends PinCheckPresenter implements FingerprintReadyListener {
    private static final String TAG = PinCheckMainPresenter.class.getSimpleName();
    private Disposable mDisposable;
    /**
     * Counts completed error cycles; nothing in this class resets it, so once it passes two, the
     * forgotten option is shown on every later error.
     */
    private int mErrorCount = 0;
    private AlarmEventDao mAlarmEventDao;
    private RoomSupportMessageDao mSupportMessageDao;

    public PinCheckMainPresenter(ObjectManager objectManager, Context context) {
        super(objectManager, context);

        mAlarmEventDao = objectManager.getAlarmEventDao();
        mSupportMessageDao = objectManager.getMessageDao();
    }

    @Override
    protected void pinSuccess(boolean isFingerprint) {
        Logger.log(TAG, "pinSuccess() called");
        // Picks one of three log labels: fingerprint success, PIN while fingerprint is enabled, or
        // plain PIN.
        String method = isFingerprint ? "Отпечаток пальца"
                : getPreferences().isUsingFingerprint() ? "Пин-код (отпечаток доступен)"
                : "Пин-код";
        Logger.logAnswers(() -> Answers.getInstance().logLogin(new LoginEvent()
                .putMethod(method)
                .putSuccess(true)));

        if (isViewAttached()) {
            getView().setResult(0);
        }
    }

    @Override
    public void onPostExecute() {
        super.onPostExecute();

        // The first two error cycles bring the count to 1 and 2; the third makes it 3, which
        // passes the check below.
        mErrorCount++;

        if (mErrorCount > 2) {
            getView().showForgotten();
        }
    }

    @Override
    public void onForgotten() {
        Logger.log(TAG, "onForgotten() called");
        // Yes runs clearToken; cancel is given no listener.
        getView().showDialog(new DialogObject(
                "Для сброса пин-кода необходимо авторизоваться по новой.\nПродолжить?",
                R.string.yes, view -> clearToken(), R.string.cancel, null));
    }

    private void clearToken() {
        if (isViewAttached()) {
            getView().startLoading();
        }

        mDisposable = getRepository()
                .query(new UserEditTokenSpecification(""))
                .subscribeOn(Schedulers.newThread())
                .doOnNext(pair -> {
                    if (pair.first) {
                        getPreferences().setNull();
                        mAlarmEventDao.nukeTable();
                        mSupportMessageDao.nukeTable();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (isViewAttached()) {
                        getView().stopLoading();
                    }
                    if (pair.first) {
                        Logger.logAnswers(() -> Answers.getInstance().logLogin(new LoginEvent()
                                .putMethod("Не помню пин-код")
                                .putSuccess(false)));

                        // Both background flags are cleared before navigating away.
                        getBackgroundUpdateListener().setShouldShowPinScreen(false);
                        getBackgroundUpdateListener().setShouldUpdate(false);
                        // The order is start activity, then finish, then release the drawer
                        // component, and each step checks view attachment again.
                        if (isViewAttached()) {
                            getView().startStartActivity();
                        }
                        if (isViewAttached()) {
                            getView().finish();
                        }
                        if (isViewAttached()) {
                            getView().releaseDrawerComponent();
                        }
                    } else {
                        // On failure the second element holds the error text, which is logged and
                        // shown in a dialog.
                        String error = (String) pair.second;
                        Logger.logAnswers(() -> Answers.getInstance().logCustom(
                                new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы",
                                                "user edit token: " + error)));

                        if (isViewAttached()) {
                            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, error));
                        }
                    }
                    // The subscription is disposed once its result is handled, in both the success
                    // and the error path.
                    mDisposable.dispose();
                }, error -> {
                    if (isViewAttached()) {
                        getView().stopLoading();
                    }
                    error.printStackTrace();
                    mDisposable.dispose();
                    if (isViewAttached()) {
                        getView().showDialog(
                                new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
                    }
                })
        ;
    }
}
