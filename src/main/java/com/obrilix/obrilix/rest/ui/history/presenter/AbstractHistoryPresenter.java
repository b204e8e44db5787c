/*
 * Shared presenter logic for the event history screen. It tracks which period is selected (today,
 * yesterday or a custom range), keeps the two date-picker values for the range, and turns each
 * choice into a call to the subclass's getEvents with since/to calendars. Row selections arrive
 * through a PublishSubject created here and subscribed in the constructor, so every emitted Event
 * opens a history dialog. viewIsReady fills in defaults, and destroy clears the range while
 * resetting the period to today.
 */
package com.obrilix.obrilix.rest.ui.history.presenter;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.ui.history.view.HistoryViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DialogDate;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DialogDateType;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

abstract class AbstractHistoryPresenter extends PresenterBase<HistoryViewContract>
        implements HistoryPresenter {
    private final static String TAG = AbstractHistoryPresenter.class.getSimpleName();

    /**
     * Range start; it stays null until viewIsReady or onPeriod creates it, and destroy clears it
     * again.
     */
    private DialogDate mDateSince;
    private DialogDate mDateTo;
    private PeriodState mState;
    /**
     * Created with the presenter and handed out through getSubject; anything emitted on it is
     * routed to showHistoryDialog.
     */
    private Subject<Event> mSubject = PublishSubject.create();

    AbstractHistoryPresenter(ObjectManager objectManager) {
        super(objectManager);
        // Subscribing in the constructor means emissions are handled from the start, since a
        // PublishSubject drops items sent before anyone subscribes.
        mSubject.subscribe(this::showHistoryDialog);
    }

    /**
     * Subclasses override this to add side effects and call super to keep the dialog behaviour.
     */
    protected void showHistoryDialog(Event event) {
        getView().showHistoryDialog(event);
    }

    /**
     * Only unset fields get defaults, so a presenter reused for a new view keeps its earlier range
     * and period. It then tells the view which period button is checked.
     */
    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        if (mDateSince == null) mDateSince = new DialogDate(DialogDateType.DATE_SINCE);
        if (mDateTo == null) mDateTo = new DialogDate(DialogDateType.DATE_TO);
        if (mState == null) mState = PeriodState.TODAY;
        if (isViewAttached()) getView().setChecked(mState);
    }

    /**
     * The dates are dropped, so a later viewIsReady or onPeriod builds fresh ones. The state goes
     * back to TODAY rather than null.
     */
    @Override
    public void destroy() {
        super.destroy();
        mDateSince = null;
        mDateTo = null;
        mState = PeriodState.TODAY;
    }

    /**
     * Both calendars hold the current moment. Narrowing them to whole days, if any, is left to the
     * getEvents implementation.
     */
    @Override
    public void onToday() {
        Logger.log(TAG, "onToday() called");
        mState = PeriodState.TODAY;
        if (isViewAttached()) getView().hideViewPeriod();
        if (isViewAttached()) getView().setEmptyEventRows();
        Calendar sinceCalendar = Calendar.getInstance();
        Calendar toCalendar = Calendar.getInstance();
        getEvents(sinceCalendar, toCalendar);
    }

    /**
     * Each calendar is shifted by one day with Calendar.add, which rolls over month boundaries: on
     * the 1st of a month, both land on the last day of the previous month.
     */
    @Override
    public void onYesterday() {
        Logger.log(TAG, "onYesterday() called");
        mState = PeriodState.YESTERDAY;
        if (isViewAttached()) getView().hideViewPeriod();
        if (isViewAttached()) getView().setEmptyEventRows();
        Calendar sinceCalendar = Calendar.getInstance();
        sinceCalendar.add(Calendar.DAY_OF_MONTH, -1);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.add(Calendar.DAY_OF_MONTH, -1);
        getEvents(sinceCalendar, toCalendar);
    }

    /**
     * Shows the range controls and refreshes both date labels. It queries only when both dates
     * already hold a calendar; otherwise the user completes the range through the pickers and
     * onOk.
     */
    @Override
    public void onPeriod() {
        Logger.log(TAG, "onPeriod() called");
        mState = PeriodState.PERIOD;
        if (isViewAttached()) getView().showViewPeriod();
        if (isViewAttached()) getView().setEmptyEventRows();
        if (mDateSince == null) mDateSince = new DialogDate(DialogDateType.DATE_SINCE);
        if (mDateTo == null) mDateTo = new DialogDate(DialogDateType.DATE_TO);
        setDate(mDateSince);
        setDate(mDateTo);
        if (mDateSince.isCalendarNull() || mDateTo.isCalendarNull()) return;
        getEvents(mDateSince.getCalendar(), mDateTo.getCalendar());
    }

    @Override
    public void onDateSince() {
        Logger.log(TAG, "onDateSince() called");
        if (isViewAttached()) getView().showDateDialog(this, mDateSince);
    }

    @Override
    public void onDateTo() {
        Logger.log(TAG, "onDateTo() called");
        if (isViewAttached()) getView().showDateDialog(this, mDateTo);
    }

    /**
     * It does nothing until viewIsReady or onPeriod has created both dates. A missing start date
     * opens the start picker first and a missing end date opens the end picker; only a complete
     * range reaches getEvents.
     */
    @Override
    public void onOk() {
        Logger.log(TAG, "onOk() called");
        if (mDateSince == null || mDateTo == null) return;
        if (mDateSince.isCalendarNull()) {
            onDateSince();
        } else if (mDateTo.isCalendarNull()) {
            onDateTo();
        } else {
            Calendar sinceCalendar = mDateSince.getCalendar();
            Calendar toCalendar = mDateTo.getCalendar();
            getEvents(sinceCalendar, toCalendar);
        }
    }

    /**
     * Stores the picked date in the slot matching its type and updates that label. No query runs
     * here; onOk or onPeriod does that.
     */
    @Override
    public void onDateChosen(DialogDate date) {
        switch (date.getType()) {
            case DATE_SINCE:
                mDateSince = date;
                break;
            case DATE_TO:
                mDateTo = date;
                break;
            default:
                break;
        }
        setDate(date);
    }

    /**
     * It returns early when no view is attached or the date is null. An unset calendar shows the
     * placeholder string resource; otherwise the date is shown as two-digit day, month and year
     * separated by dots.
     */
    private void setDate(DialogDate date) {
        if (!isViewAttached()) return;
        if (date == null) return;
        switch (date.getType()) {
            case DATE_SINCE:
                if (date.isCalendarNull()) {
                    getView().setDateSince(R.string.history_date_since);
                } else {
                    String d_since = getFormatDate(date.getDate());
                    getView().setDateSince(d_since);
                }
                break;
            case DATE_TO:
                if (date.isCalendarNull()) {
                    getView().setDateTo(R.string.history_date_to);
                } else {
                    String d_to = getFormatDate(date.getDate());
                    getView().setDateTo(d_to);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A new formatter for each call means no SimpleDateFormat instance is shared between calls.
     */
    private String getFormatDate(Date d) {
        return new SimpleDateFormat("dd.MM.yy", Locale.getDefault()).format(d);
    }

    @Override
    public Subject<Event> getSubject() {
        return mSubject;
    }

    /**
     * Implementations load events for the inclusive day range covered by the two calendars and
     * push them to the view.
     */
    protected abstract void getEvents(Calendar sinceCalendar, Calendar toCalendar);
}
