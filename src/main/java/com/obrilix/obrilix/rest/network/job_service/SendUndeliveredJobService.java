/*
 * Resends support messages stored in the local message table when the scheduled job runs. A new
 * thread reads every stored message and emits each text. Each text is sent through the repository,
 * and every confirmed send deletes the matching row. The job ends with a retry request whenever
 * rows remain or the stream fails. Stopping the job disposes the stream and asks for rescheduling.
 */
package com.obrilix.obrilix.rest.network.job_service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.crashlytics.android.Crashlytics;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.specifications.ChatSendMessageSpecification;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SendUndeliveredJobService extends JobService {

    private static final String TAG = SendUndeliveredJobService.class.getSimpleName();
    private Disposable mDisposable;

    @Inject
    RestRepository mRepository;

    @Inject
    RoomSupportMessageDao mMessageDao;

    @Override
    public void onCreate() {
        super.onCreate();
        // Dependencies are set here so that they exist before onStartJob uses them.
        App.getApp(this).getComponentHolder().getAppComponent().injectSendUndeliveredJobService(this);
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {

        Logger.log(TAG, "onStartJob() called with: jobParameters = [" + jobParameters + "]");

        // BUFFER queues every text regardless of downstream demand. The DAO read runs on the
        // subscribing new thread, off the main thread.
        mDisposable = Flowable.create((FlowableOnSubscribe<Object>) emitter -> {
            final List<RoomSupportMessage> allMessages = mMessageDao.getAllMessages();

            for (RoomSupportMessage message : allMessages) {
                String messageText = message.getText();
                Logger.log(TAG, "onStartJob: " + messageText);

                emitter.onNext(messageText);
            }
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.newThread())
                .map(o -> (String) o)
                    .flatMap(s -> mRepository.query(new ChatSendMessageSpecification(s)))
                        .subscribe(response -> {
                            // The first element is the success flag and the second is the sent
                            // text. The row is found by that text and only the first match is
                            // deleted, so two stored copies of "hi" need two confirmed sends.
                            if (response.first) {
                                String message = (String) response.second;
                                Logger.log(TAG, "onStartJob: sent " + message);
                                RoomSupportMessage roomSupportMessage = mMessageDao.getSupportMessage(message).get(0);
                                mMessageDao.delete(roomSupportMessage);
                            }
                        }, throwable -> {
                            Crashlytics.logException(throwable);
                            throwable.printStackTrace();
                            // An error ends the stream without reaching the completion callback,
                            // so retry is requested here.
                            jobFinished(jobParameters, true);
                        }, () -> {
                            // The job finishes here. After a partial send, messages remain in the
                            // table and a retry is requested.
                            jobFinished(jobParameters, !mMessageDao.getAllMessages().isEmpty());
                        });

        // True tells the system the work continues asynchronously until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        Logger.log(TAG, "onStopJob() called with: jobParameters = [" + jobParameters + "]");
        // True asks the system to reschedule the stopped job.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(TAG, "onDestroy() called");
    }
}
