/*
 * Polls device state every five seconds until interrupted, and also polls position while
 * mIsGetPosition is set. Each request is subscribed on a cached thread pool. A request is skipped
 * while the previous one of the same kind is still undisposed, so at most one of each kind is in
 * flight. Both result callbacks dispose their request, which lets the next cycle send again.
 */
package com.obrilix.obrilix.rest.network.background;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceGetPositionSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceGetStateSpecification;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class UpdateStateThread extends Thread {

    private static final String TAG = UpdateStateThread.class.getSimpleName();
    private ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * Volatile because it is written on the polling thread and read by callbacks on pool threads.
     */
    private volatile Disposable mDisposableGetState;
    private volatile Disposable mDisposableGetPosition;
    @Inject
    RestRepository mRepository;
    /**
     * Volatile because setGetPosition writes it from the caller's thread while the loop reads it.
     */
    private volatile boolean mIsGetPosition = false;

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                // Sleeping first means the first request goes out five seconds after start. An
                // interrupt during the sleep throws and ends the loop.
                Thread.sleep(5000);
                Logger.log(TAG, "run: update");
                updateState();
                if (mIsGetPosition) updatePosition(false);
            }
        } catch (InterruptedException ignored) {
            // Only a pending state request is disposed here. A position request is left to finish.
            if (mDisposableGetState != null) if (!mDisposableGetState.isDisposed()) mDisposableGetState.dispose();
        }
    }

    private void updateState() {
        // Returns while the last request is active. It counts as done once a callback has disposed
        // it.
        if (mDisposableGetState != null) if (!mDisposableGetState.isDisposed()) return;
            try {
                mDisposableGetState = mRepository.query(new DeviceGetStateSpecification())
                    .subscribeOn(Schedulers.from(mExecutor))
                    .subscribe(
                        integerStringResponsePair -> disposeIfSet(mDisposableGetState)
                        ,
                        throwable -> {
                            throwable.printStackTrace();
                            disposeIfSet(mDisposableGetState);
                        }
                    );
            } catch (Exception ignored) {

        }
    }

    private static void disposeIfSet(Disposable disposable) {
        if (disposable != null) disposable.dispose();
    }

    /**
     * Synchronized because both the polling loop and setGetPosition callers reach it from
     * different threads.
     */
    private synchronized void updatePosition(boolean isBroadcastReceiver) {
        if (mDisposableGetPosition != null) if (!mDisposableGetPosition.isDisposed()) return;
        try {
            mDisposableGetPosition = mRepository.query(new DeviceGetPositionSpecification(isBroadcastReceiver))
                .subscribeOn(Schedulers.from(mExecutor))
                .subscribe(
                    integerStringResponsePair -> disposeIfSet(mDisposableGetPosition)
                    ,
                    throwable -> {
                        throwable.printStackTrace();
                        disposeIfSet(mDisposableGetPosition);
                    }
                );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one position request at once with the given flag. Requests from the loop always pass
     * false.
     */
    void setGetPosition(boolean shouldGetPosition, boolean isBroadcastReceiver) {
        mIsGetPosition = shouldGetPosition;
        if (mIsGetPosition) {
            updatePosition(isBroadcastReceiver);
        }
    }
}
