/*
 * Keeps the app's background polling and PIN-screen state across activity pauses and resumes. One
 * UpdateStateThread at a time is started, replaced or interrupted according to two flags.
 * mShouldUpdate says whether polling is wanted. mShouldShow acts as a one-shot switch that
 * suppresses the PIN screen once. Each resume also emits true to subscribers of the PIN-result
 * observable. Registered ErrorListeners receive device-deletion and alarm events passed in by
 * callers.
 */
package com.obrilix.obrilix.rest.network.background;

import android.content.Context;

import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.utils.mvp.ErrorListener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public class BackgroundUpdateListener {

    private static final String TAG = BackgroundUpdateListener.class.getSimpleName();

    /**
     * Holds at most one polling thread. startUpdate replaces it, and onPause and
     * setShouldUpdate(false) interrupt it.
     */
    private UpdateStateThread mUpdateStateThread;
    private boolean mShouldUpdate = false;
    /**
     * Starts true. Setting it false suppresses the PIN screen for a single isShouldShowPin check.
     */
    private boolean mShouldShow = true;
    private boolean mShouldCloseApp = false;
    private Context mContext;

    private Set<ErrorListener> mErrorListeners;
    private Subject<Boolean> mSubjectOnPinResult;

    public BackgroundUpdateListener(Context context) {
        mContext = context;
        mErrorListeners = new HashSet<>();
        mSubjectOnPinResult = PublishSubject.create();
    }

    public void setShouldShowPinScreen(boolean shouldShowPinScreen) {
        mShouldShow = shouldShowPinScreen;
    }

    /**
     * Consumes a suppression. After setShouldShowPinScreen(false), the first call returns false
     * and resets the flag, so the next call returns true.
     */
    public boolean isShouldShowPin() {
        if (!mShouldShow) {
            mShouldShow = true;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same read as isShouldShowPin, but it never resets a pending suppression.
     */
    public boolean isShouldShowPinWithoutChange() {
        return mShouldShow;
    }

    public void onPause() {
        Logger.log(TAG, "onPause() called "+ mShouldShow);
        // The thread is stopped only when the PIN screen would show. While a suppression is
        // pending, polling keeps running through the pause.
        if ((mUpdateStateThread != null && (!mUpdateStateThread.isInterrupted())) && mShouldShow)
            mUpdateStateThread.interrupt();
    }

    public void onResume() {
        Logger.log(TAG, "onResume() called "+ mShouldShow);
        // Fires on every resume, before and regardless of whether polling restarts.
        mSubjectOnPinResult.onNext(true);
        // Polling restarts only when it is enabled and no PIN suppression is pending.
        if (mShouldShow && mShouldUpdate)
            startUpdate();
    }

    public void setShouldUpdate(boolean shouldUpdate) {
        mShouldUpdate = shouldUpdate;
        // Turning updates off stops the current thread. Turning them on starts nothing until
        // startUpdate or the next onResume.
        if (!mShouldUpdate)
            if (mUpdateStateThread != null && !mUpdateStateThread.isInterrupted())
                mUpdateStateThread.interrupt();
    }

    public void startUpdate() {
        // Any running thread is interrupted first, so only one thread polls.
        if (mUpdateStateThread != null && !mUpdateStateThread.isInterrupted()) {
            mUpdateStateThread.interrupt();
            mUpdateStateThread = null;
        }
        mUpdateStateThread = new UpdateStateThread();
        // Injection must come before start(), because run() calls the repository field that this
        // sets.
        App.getApp(mContext).getComponentHolder().getAppComponent().injectUpdateStateThread(mUpdateStateThread);
        mUpdateStateThread.start();
    }

    public void addErrorListener(ErrorListener listener) {
        // Null is ignored. The set keeps a listener that is added twice only once.
        if (listener == null) return;
        mErrorListeners.add(listener);
    }

    public void removeErrorListener(ErrorListener listener) {
        if (listener == null) return;
        if (mErrorListeners.contains(listener)) {
            mErrorListeners.remove(listener);
        }
    }

    public void notifyErrorListenersDeleteCar(String id) {
        for (ErrorListener errorListener : mErrorListeners) {
            errorListener.onErrorDeleteDevice(id);
        }
    }

    public void notifyErrorListenersAlarmMessage(AlarmEvent alarmMessage) {
        for (ErrorListener alarmMessageListener : mErrorListeners) {
            alarmMessageListener.onAlarmMessage(alarmMessage);
        }
    }

    public void setShouldGetPosition(boolean shouldGetPosition, boolean isBroadcastReceiver) {
        // Does nothing if no thread exists yet. The flag is not kept for threads started later.
        if (mUpdateStateThread != null) {
            mUpdateStateThread.setGetPosition(shouldGetPosition, isBroadcastReceiver);
        }
    }

    public boolean isShouldCloseApp() {
        return mShouldCloseApp;
    }

    public void setShouldCloseApp(boolean shouldCloseApp) {
        mShouldCloseApp = shouldCloseApp;
    }

    public Observable<Boolean> getOnPinResultObservable() {
        return mSubjectOnPinResult;
    }
}
