package com.obrilix.obrilix.rest.ui.history.presenter;

import com.google.gson.Gson;
import com.obrilix.obrilix.rest.DemoResources;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.events.EventRow;
import com.obrilix.obrilix.rest.models.events.History;
import com.obrilix.obrilix.rest.ui.history.view.HistoryViewContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryPresenterDemoImpl extends AbstractHistoryPresenter {
    private final static String TAG = HistoryPresenterImpl.class.getSimpleName();

    public HistoryPresenterDemoImpl(ObjectManager objectManager) {
        super(objectManager);
    }


    @Override
    public void onResume() {
        Logger.log(TAG, "onResume() called");
    }

    @Override
    public void onPause() {
        Logger.log(TAG, "onPause() called");
    }

    @Override
    public void onErrorDeleteDevice(String error) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + error + "]");
    }

    @Override
    public void onAlarmMessage(AlarmEvent alarmRow) {
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + alarmRow + "]");
    }

    @Override
    public void onPinResult(int result) {
        Logger.log(TAG, "onPinResult() called with: result = [" + result + "]");
    }

    /**
     * Back navigation closes the view directly, with no confirmation step.
     */
    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
        getView().finish();
    }

    @Override
    protected void checkedVersion(boolean isNew) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + isNew + "]");
    }

    /**
     * Only toCalendar is read, so a multi-day range still shows the demo events on its last day
     * alone.
     */
    @Override
    protected void getEvents(Calendar sinceCalendar, Calendar toCalendar) {
        if (isViewAttached()) getView().setEmptyEventRows();
        if (isViewAttached()) getView().startLoading();
        // One tick after 450 ms, after which the stream completes. The empty onNext and onError
        // handlers leave all work to onComplete, which runs on the main thread because of
        // observeOn.
        Flowable.interval(450, TimeUnit.MILLISECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                }, throwable -> {
                }, () -> {
                    String currentHistoryJson = DemoResources.getHistory();
                    Gson gson = new Gson();
                    // The parsed History is built fresh on each call, so the date edits below
                    // never leak into a later request.
                    History history = gson.fromJson(currentHistoryJson, History.class);

                    List<EventRow> rows = history.getEventRows();
                    // Move the demo events onto the selected end date, keeping their time of day
                    for (int i = 0, size = rows.size(); i < size; i++) {
                        EventRow eventRow = rows.get(i);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(eventRow.getDate());
                        // The three-argument set replaces only year, month and day. An event at
                        // 14:05 on any day becomes 14:05 on the end day of the selection.
                        cal.set(toCalendar.get(Calendar.YEAR),
                                toCalendar.get(Calendar.MONTH),
                                toCalendar.get(Calendar.DAY_OF_MONTH));
                        // Event times are stored in whole seconds, so the milliseconds are divided
                        // by 1000.
                        eventRow.setTime(cal.getTimeInMillis() / 1000);
                    }

                    // The view may have detached during the delay, so each call is guarded.
                    if (isViewAttached()) ((HistoryViewContract) getView()).setEventRows(rows);
                    if (isViewAttached()) ((HistoryViewContract) getView()).stopLoading();
                });
    }
}
