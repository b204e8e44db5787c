/*
 * History presenter that loads events from the repository for the selected range and reports
 * screen actions to Answers analytics. Period handlers call the shared logic first and then log a
 * content-view event. getEvents widens the calendars to whole days in seconds, cancels any request
 * still running, and queries the repository off the main thread. It delivers the rows, or an error
 * dialog, on the main thread. The single Disposable field is the only request state and is
 * released in destroy.
 */
package com.obrilix.obrilix.rest.ui.history.presenter;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceGetHistorySpecification;
import com.obrilix.obrilix.rest.ui.history.view.HistoryViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public class HistoryPresenterImpl extends AbstractHistoryPresenter {
    private final static String TAG = HistoryPresenterImpl.class.getSimpleName();

    /**
     * The history request in progress, if any; replaced each time a new query starts.
     */
    private Disposable mDisposable;

    public HistoryPresenterImpl(ObjectManager objectManager) {
        super(objectManager);
    }

    /**
     * Opening a detail dialog also sends a content-view event to Answers.
     */
    @Override
    protected void showHistoryDialog(Event event) {
        super.showHistoryDialog(event);
        Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent()
                .putCustomAttribute("\u042d\u043b\u0435\u043c\u0435\u043d\u0442\u044b",
                        "\u0418\u0441\u0442\u043e\u0440\u0438\u044f: \u044f\u0447\u0435\u0439\u043a\u0430 \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u0435\u0435")));
    }

    /**
     * Cancelling a pending request stops its callbacks from reaching a destroyed screen.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }

    @Override
    public void onToday() {
        super.onToday();
        Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent()
                .putCustomAttribute("\u041f\u0435\u0440\u0438\u043e\u0434\u044b",
                        "\u0418\u0441\u0442\u043e\u0440\u0438\u044f: \u0441\u0435\u0433\u043e\u0434\u043d\u044f")));
    }

    @Override
    public void onYesterday() {
        super.onYesterday();
        Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent()
                .putCustomAttribute("\u041f\u0435\u0440\u0438\u043e\u0434\u044b",
                        "\u0418\u0441\u0442\u043e\u0440\u0438\u044f: \u0432\u0447\u0435\u0440\u0430")));
    }

    @Override
    public void onPeriod() {
        super.onPeriod();
        Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent()
                .putCustomAttribute("\u041f\u0435\u0440\u0438\u043e\u0434\u044b",
                        "\u0418\u0441\u0442\u043e\u0440\u0438\u044f: \u043f\u0435\u0440\u0438\u043e\u0434")));
    }

    @Override
    protected void getEvents(Calendar sinceCalendar, Calendar toCalendar) {
        // The start is moved to 00:00:00 and the end to 23:59:59 on the calendars passed in.
        // Milliseconds are not reset, but the division by 1000 drops them. For a single day this
        // gives since and to 86399 seconds apart.
        sinceCalendar.set(Calendar.HOUR_OF_DAY, 0);
        sinceCalendar.set(Calendar.MINUTE, 0);
        sinceCalendar.set(Calendar.SECOND, 0);
        long since = sinceCalendar.getTimeInMillis() / 1000;

        toCalendar.set(Calendar.HOUR_OF_DAY, 23);
        toCalendar.set(Calendar.MINUTE, 59);
        toCalendar.set(Calendar.SECOND, 59);
        long to = toCalendar.getTimeInMillis() / 1000;
        getEvents(since, to);
    }

    /**
     * Callers pass Unix seconds for an inclusive range.
     */
    private void getEvents(long since, long to) {
        if (isViewAttached()) getView().startLoading();
        // Disposing the earlier request first means a slow response for a previous period cannot
        // overwrite the rows for the newly chosen one.
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
        mDisposable = getRepository()
                .query(new DeviceGetHistorySpecification(since, to))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (isViewAttached()) ((HistoryViewContract) getView()).stopLoading();
                    // The result is a pair whose first element is a success flag. On success the
                    // second element is the event list; on failure it is an error message.
                    if ((Boolean) result.first) {
                        Logger.log(TAG, "getEvents: events got");
                        if (isViewAttached()) {
                            ((HistoryViewContract) getView()).setEventRows((List) result.second);
                        }
                    } else {
                        // The repository error is sent to Answers as a custom event and shown in a
                        // negative dialog with a prefix.
                        final String error = (String) result.second;
                        Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("\u041e\u0448\u0438\u0431\u043a\u0438")
                                .putCustomAttribute("\u0417\u0430\u043f\u0440\u043e\u0441\u044b", error)));
                        if (isViewAttached()) {
                            ((HistoryViewContract) getView()).showDialog(new DialogObject(DialogTitle.NEGATIVE, "device get history: " + error));
                        }
                    }
                    // The query is treated as finished once one result arrives, so the
                    // subscription is released here.
                    mDisposable.dispose();
                }, throwable -> {
                    // A thrown error shows the generic server error string, not the exception
                    // text, and releases the subscription.
                    throwable.printStackTrace();
                    if (isViewAttached()) ((HistoryViewContract) getView()).stopLoading();
                    if (isViewAttached()) {
                        ((HistoryViewContract) getView()).showDialog(new DialogObject(
                                DialogTitle.NEGATIVE, R.string.error_server));
                    }
                    mDisposable.dispose();
                });
    }
}
