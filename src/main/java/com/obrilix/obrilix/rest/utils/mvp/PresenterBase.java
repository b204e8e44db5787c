/*
 * Base presenter that holds the attached view, ties screen lifecycle to a shared
 * BackgroundUpdateListener and runs an app version check that retries on failure. The constructor
 * takes its dependencies from ObjectManager and subscribes to the repository's crypto null
 * exception stream straight away, before any view is attached. onResume registers this presenter
 * for background errors and onPause removes it, so those callbacks arrive only in between. Results
 * reach the view through PresenterFacade. Most are skipped when mView lacks the needed interface
 * or is null. onBackPressed, onErrorDeleteDevice and executeCryptoNullException pass mView on as
 * is.
 */
package com.obrilix.obrilix.rest.utils.mvp;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.CheckVersionsSpecification;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.pin.PinCheckShower;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.facade.PresenterFacade;
import com.obrilix.obrilix.rest.utils.updater.Updater;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class PresenterBase<V extends ViewContract> implements Presenter<V> {

    private static final String TAG = PresenterBase.class.getSimpleName();

    /**
     * Null until attachView and again after detachView; each view-facing call reads it at the
     * moment it runs.
     */
    private V mView;
    private Updater mUpdater;
    private PresenterFacade mFacade;
    private Executor mExecutor;
    /**
     * Current version-check request; checkVersion replaces it on every call, including retries.
     */
    private Disposable mDisposable;
    /**
     * One-shot 3-second timer that a failed version check starts.
     */
    private Disposable mDisposableDelay;
    /**
     * Crypto null exception subscription, taken in the constructor and held until destroy.
     */
    private Disposable mCryptoDisposable;
    private RestRepository mRepository;
    private BackgroundUpdateListener mBackgroundUpdateListener;

    public PresenterBase(ObjectManager configs) {
        mRepository = configs.getRestRepository();
        mBackgroundUpdateListener = configs.getBackgroundUpdateListener();
        mUpdater = configs.getUpdater();
        mFacade = configs.getPresenterFacade();

        // Subscribing here keeps the crypto error path live for the presenter's whole life, even
        // when no view is attached; in that case the facade receives a null view.
        observeCryptoNullException();
    }

    /**
     * The version check, its pending retry and the crypto error subscription are cancelled here.
     */
    @Override
    public void destroy() {
        Logger.log(TAG, "destroy() called");

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mDisposableDelay != null && !mDisposableDelay.isDisposed()) {
            mDisposableDelay.dispose();
        }
        if (mCryptoDisposable != null && !mCryptoDisposable.isDisposed()) {
            mCryptoDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        Logger.log(TAG, "onResume() called");

        // Registered on every resume and removed in onPause, so alarm and delete-device errors
        // reach only a resumed presenter.
        mBackgroundUpdateListener.addErrorListener(this);

        // The version check runs only when the listener reports this flag; otherwise resuming
        // skips it.
        if (mBackgroundUpdateListener.isShouldShowPinWithoutChange()) {
            checkVersion();
        }

        if (mView instanceof Shower) {
            mFacade.onResume((Shower) mView);
        }
    }

    protected void checkVersion() {
        Logger.log(TAG, "checkVersion() called");

        // Проверить версию
        mDisposable = mRepository.query(new CheckVersionsSpecification())
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // A false first value means the version was rejected. The dialog button hands
                    // showDialog to the updater so that it can raise its own dialogs on this view.
                    if (!pair.first) {
                        showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_old_version, R.string.error_old_version_button, v -> {
                            mUpdater.updateApp(this::showDialog, mView);
                        }));
                    }
                    // The view gets true whenever the request itself succeeds, whether or not the
                    // version passed.
                    checkedVersion(true);
                    mDisposable.dispose();
                }, error -> {
                    // On failure the view gets false and the check runs again after 3 seconds.
                    // This loop continues until a request succeeds or destroy disposes the request
                    // or the timer.
                    checkedVersion(false);
                    error.printStackTrace();
                    mDisposable.dispose();

                    // Пробуем еще раз
                    mDisposableDelay = Flowable
                            .interval(3, TimeUnit.SECONDS)
                            .take(1)
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(
                                    tick -> {
                                    }, throwable -> {
                                    }, // Error listener()
                                    () -> {
                                        // This runs on the timer's new thread, but checkVersion
                                        // moves the request to the executor and the result to the
                                        // main thread.
                                        checkVersion();
                                    }); // Complete listener()
                });
    }

    protected void showDialog(DialogObject dialog) {
        if (mView instanceof DialogShower) {
            mFacade.showDialog((DialogShower) mView, dialog);
        }
    }

    protected void checkedVersion(boolean success) {
        if (mView instanceof Shower) {
            mFacade.checkedVersion((Shower) mView, success);
        }
    }

    /**
     * onResume here never calls the listener's onResume, while onPause does call its onPause;
     * subclasses start updates through this method.
     */
    protected void startUpdate() {
        mBackgroundUpdateListener.onResume();
    }

    /* Контракт presenter'а */

    @Override
    public void onPause() {
        // Reverses the registration made in onResume, then pauses background updates on the shared
        // listener.
        mBackgroundUpdateListener.removeErrorListener(this);
        mBackgroundUpdateListener.onPause();
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    protected V getView() {
        return mView;
    }

    protected boolean isViewAttached() {
        return mView != null;
    }

    protected RestRepository getRepository() {
        return mRepository;
    }

    protected BackgroundUpdateListener getBackgroundUpdateListener() {
        return mBackgroundUpdateListener;
    }

    @Override
    public void onErrorDeleteDevice(String error) {
        // Passes the attached flag together with a view that may be null, so the facade chooses
        // what to do when no view is present.
        mFacade.onErrorDeleteDevice(isViewAttached(), mView, error);
    }

    @Override
    public void onAlarmMessage(AlarmEvent event) {
        if (mView instanceof Shower) {
            mFacade.onAlarmMessage((Shower) mView, event);
        }
    }

    @Override
    public void onBackPressed() {
        mFacade.onBackPressed(mView);
    }

    @Override
    public void onPinResult(int code) {
        if (mView instanceof PinCheckShower) {
            mFacade.onPinResult((PinCheckShower) mView, code);
        }
    }

    /* Методы работы с CryptoNullException */

    private void observeCryptoNullException() {
        // No scheduler is set, so executeCryptoNullException runs on whichever thread the
        // repository emits on.
        mCryptoDisposable = mRepository.getCryptoNullExceptions()
                .subscribe(e -> executeCryptoNullException());
    }

    protected void executeCryptoNullException() {
        Logger.log(TAG, "executeCryptoNullException() called");
        mFacade.executeCryptoNullException(mView);
    }

    protected Executor getExecutor() {
        // Created on first use and reused by every later checkVersion, including retries; a cached
        // pool reuses idle threads and adds new ones as needed.
        if (mExecutor == null) {
            mExecutor = Executors.newCachedThreadPool();
        }
        return mExecutor;
    }
}
