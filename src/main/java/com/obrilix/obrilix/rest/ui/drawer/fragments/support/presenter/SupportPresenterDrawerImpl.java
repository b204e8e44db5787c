/*
 * A support presenter variant that sends loading and dialog requests as commands on a shared
 * drawer subject instead of to a view, and polls for new chat messages on a background thread. A
 * subscription made in the constructor calls startUpdateNewMessages each time the pin-result
 * observable emits true. A polling thread is launched only when isCarsEmpty() reports true. The
 * thread queries every 5000 ms and skips a tick while the previous query is still outstanding.
 * onPause and destroy interrupt it.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter;

import android.util.Pair;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.repositories.specifications.ChatGetNewMessagesSpecification;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

public class SupportPresenterDrawerImpl extends AbstractSupportPresenter {

    private static final String TAG = SupportPresenterDrawerImpl.class.getSimpleName();

    /**
     * Shared drawer command stream from the ObjectManager; each emission pairs a command type with
     * its payload, a Boolean for LOADING and a DialogObject for DIALOG.
     */
    private Subject<Pair<DrawerCommandType, Object>> mSubject;

    private Disposable mDisposable;

    /**
     * Current polling thread, replaced by a fresh one on each qualifying startUpdateNewMessages
     * call.
     */
    private GetNewMessagesThread mThread;

    public SupportPresenterDrawerImpl(ObjectManager manager) {
        super(manager);

        mSubject = manager.getDrawerCommandTypeSubject();

        // The filter drops false pin results, so only a true emission starts polling.
        mDisposable = getBackgroundUpdateListener().getOnPinResultObservable()
                .filter(aBoolean -> aBoolean)
                .subscribe(aBoolean -> startUpdateNewMessages());
    }

    @Override
    public void destroy() {
        super.destroy();

        // Disposes the pin subscription set up in the constructor and stops any polling thread.
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        if (mThread != null) {
            mThread.interrupt();
        }
    }

    @Override
    public void onResume() {
        Logger.log(TAG, "onResume() called");
    }

    @Override
    public void onPause() {
        Logger.log(TAG, "onPause() called");
        // Interrupting makes the pending or next sleep throw, which ends the loop and disposes any
        // in-flight query.
        if (mThread != null && !mThread.isInterrupted()) {
            mThread.interrupt();
        }
    }

    @Override
    public void onErrorDeleteDevice(String error) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + error + "]");
    }

    @Override
    public void onAlarmMessage(AlarmEvent event) {
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + event + "]");
    }

    @Override
    protected void checkedVersion(boolean success) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + success + "]");
    }

    @Override
    protected void startLoading(boolean b) {
        Logger.log(TAG, "startLoading() called with: b = [" + b + "]");
        // The LOADING payload is the Boolean itself, so drawer listeners see both start and stop.
        mSubject.onNext(new Pair<>(DrawerCommandType.LOADING, b));
    }

    @Override
    protected void showDialog(DialogObject dialogEvent) {
        Logger.log(TAG, "showDialog() called with: object = [" + dialogEvent + "]");
        mSubject.onNext(new Pair<>(DrawerCommandType.DIALOG, dialogEvent));
    }

    @Override
    public void onPinResult(int result) {
        Logger.log(TAG, "onPinResult() called with: result = [" + result + "]");
    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
    }

    @Override
    protected void startUpdateNewMessages() {
        super.startUpdateNewMessages();

        if (isCarsEmpty()) {
            // A thread already interrupted, for example by onPause, is not touched again and is
            // simply replaced below.
            if (mThread != null && !mThread.isInterrupted()) {
                mThread.interrupt();
                mThread = null;
            }

            mThread = new GetNewMessagesThread();
            mThread.start();
        }
    }

    private class GetNewMessagesThread extends Thread {

        private Disposable mDisposableGetMessages;

        /**
         * Volatile because the query callbacks write it on the executor's thread while the polling
         * thread reads it.
         */
        private volatile boolean mRequestRunning;

        @Override
        public void run() {
            try {
                //start loop
                while (!isInterrupted()) {
                    Logger.log(TAG, "run: update");
                    //update
                    updateNewMessages();
                    //pause before next update
                    sleep(5000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                if (mDisposableGetMessages != null
                        && !mDisposableGetMessages.isDisposed()) {

                    mDisposableGetMessages.dispose();
                }
            }
        }

        private void updateNewMessages() {

            // Prevents overlapping queries: a query started at 0 s that finishes at 12 s causes
            // the ticks at 5 s and 10 s to be skipped, and the next query starts at 15 s.
            if (!mRequestRunning) {
                mRequestRunning = true;
                try {

                    mDisposableGetMessages = getRepository()
                            .query(new ChatGetNewMessagesSpecification())
                            .subscribeOn(Schedulers.from(getExecutor()))
                            .subscribe(pair -> {
                                        Logger.log(TAG, "updateNewMessages() called " + pair);
                                        // Clearing the flag on success or error lets the next tick
                                        // start a fresh query.
                                        mRequestRunning = false;
                                    },
                                    throwable -> {
                                        throwable.printStackTrace();
                                        mRequestRunning = false;
                                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mRequestRunning = false;
                }
            }
        }
    }
}
