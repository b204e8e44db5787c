/*
 * Handles the tracking screen's period filter: today, yesterday, or a custom range picked with
 * since and to date dialogs. Each period choice clears the drawn track and the remembered car
 * position. It then passes the range's calendars to the abstract getTracking. Subclasses fetch
 * positions and call setCarPosition, so the location button can centre on the latest one. Chosen
 * dates return through onDateChosen and are shown as dd.MM.yy labels or placeholder strings.
 * viewIsReady lazily creates the date holders and the default TODAY state.
 */
package com.obrilix.obrilix.rest.ui.tracking.presenter;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.location.TrackingCarPosition;
import com.obrilix.obrilix.rest.ui.history.presenter.PeriodState;
import com.obrilix.obrilix.rest.ui.tracking.view.TrackingViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DialogDate;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DialogDateType;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

abstract class AbstractTrackingPresenter extends PresenterBase<TrackingViewContract> implements TrackingPresenter {

  private static final String TAG = AbstractTrackingPresenter.class.getSimpleName();

  /**
   * A holder can exist with no calendar yet (isCalendarNull); destroy nulls both holders, and they
   * are rebuilt empty on demand.
   */
  private DialogDate mDateSince;
  private DialogDate mDateTo;

  private TrackingCarPosition mCarPosition;
  /**
   * Current period; it is pushed to the view only in viewIsReady through setChecked.
   */
  private PeriodState mState;

  AbstractTrackingPresenter(final ObjectManager objectManager) {
    super(objectManager);
  }

  @Override
  public void viewIsReady() {
    Logger.log(TAG, "viewIsReady() called");
    // Holders are only created when missing, so a re-attached view keeps dates already chosen
    // while this presenter lives.
    if (mDateSince == null) {
      mDateSince = new DialogDate(DialogDateType.DATE_SINCE);
    }
    if (mDateTo == null) {
      mDateTo = new DialogDate(DialogDateType.DATE_TO);
    }
    if (mState == null) {
      mState = PeriodState.TODAY;
    }
    if (isViewAttached()) {
      getView().setChecked(mState);
    }
  }

  @Override
  public void destroy() {
    super.destroy();
    mDateSince = null;
    mDateTo = null;
    // State returns to TODAY, while the date holders are dropped and recreated empty by the next
    // viewIsReady or onPeriod.
    mState = PeriodState.TODAY;
  }

  @Override
  public void onToday() {
    Logger.log(TAG, "onToday() called");
    mState = PeriodState.TODAY;
    if (isViewAttached()) {
      getView().setViewPeriod(false);
    }
    if (isViewAttached()) {
      getView().removeTracking();
    }
    mCarPosition = null;
    // Both ends are the current moment; how the time of day is treated is left to getTracking.
    getTracking(Calendar.getInstance(), Calendar.getInstance());
  }

  @Override
  public void onYesterday() {
    Logger.log(TAG, "onYesterday() called");
    mState = PeriodState.YESTERDAY;
    if (isViewAttached()) {
      getView().setViewPeriod(false);
    }
    if (isViewAttached()) {
      getView().removeTracking();
    }
    mCarPosition = null;
    // Two separate Calendar objects are needed because getTracking may change them in place. The
    // live version sets since to 00:00:00 and to to 23:59:59, which would collide on a shared
    // object. Example: on the 10th, both become the 9th.
    final Calendar sinceMinus = Calendar.getInstance();
    sinceMinus.add(Calendar.DAY_OF_MONTH, -1);
    final Calendar toMinus = Calendar.getInstance();
    toMinus.add(Calendar.DAY_OF_MONTH, -1);
    getTracking(sinceMinus, toMinus);
  }

  @Override
  public void onPeriod() {
    Logger.log(TAG, "onPeriod() called");
    mState = PeriodState.PERIOD;
    if (isViewAttached()) {
      getView().setViewPeriod(true);
    }
    if (isViewAttached()) {
      getView().removeTracking();
    }
    mCarPosition = null;
    if (mDateSince == null) {
      mDateSince = new DialogDate(DialogDateType.DATE_SINCE);
    }
    if (mDateTo == null) {
      mDateTo = new DialogDate(DialogDateType.DATE_TO);
    }
    // Both labels are refreshed. A request runs only when both ends have a calendar; otherwise the
    // user must pick dates and press OK.
    setDate(mDateSince);
    setDate(mDateTo);
    if (!mDateSince.isCalendarNull() && !mDateTo.isCalendarNull()) {
      getTracking(mDateSince.getCalendar(), mDateTo.getCalendar());
    }
  }

  @Override
  public void onDateSince() {
    Logger.log(TAG, "onDateSince() called");
    if (isViewAttached()) {
      getView().showDateDialog(this, mDateSince);
    }
  }

  @Override
  public void onDateTo() {
    Logger.log(TAG, "onDateTo() called");
    if (isViewAttached()) {
      getView().showDateDialog(this, mDateTo);
    }
  }

  @Override
  public void onOk() {
    Logger.log(TAG, "onOk() called");
    // Nothing happens until the holders exist, for example before viewIsReady or onPeriod has run.
    if (mDateSince == null || mDateTo == null) {
      return;
    }
    // Prompts for the first unset end, since before to, instead of querying an incomplete range.
    if (mDateSince.isCalendarNull()) {
      onDateSince();
    }
    else if (mDateTo.isCalendarNull()) {
      onDateTo();
    }
    else {
      if (isViewAttached()) {
        getView().removeTracking();
      }
      mCarPosition = null;
      getTracking(mDateSince.getCalendar(), mDateTo.getCalendar());
    }
  }

  @Override
  public void onLocationButton() {
    Logger.log(TAG, "onLocationButton() called");
    // There is nothing to centre on until a fetch has stored a position.
    if (mCarPosition == null) {
      return;
    }

    if (isViewAttached()) {
      getView().setCameraPosition(mCarPosition.getPositionX(), mCarPosition.getPositionY());
    }
  }

  TrackingCarPosition getCarPosition() {
    return mCarPosition;
  }

  void setCarPosition(TrackingCarPosition carPosition) {
    this.mCarPosition = carPosition;
  }

  @Override
  public void onDateChosen(final DialogDate date) {
    Logger.log(TAG, "onDateChosen() called with: date = [" + date + "]");
    // The holder matching the chosen type is replaced; any other type leaves both fields unchanged
    // but still updates its label.
    switch (date.getType()) {
      case DATE_SINCE:
        mDateSince = date;
        break;
      case DATE_TO:
        mDateTo = date;
        break;
    }
    setDate(date);
  }

  /**
   * Does nothing when there is no view or holder; an unset holder shows the placeholder string
   * resource instead of a date.
   */
  private void setDate(final DialogDate date) {
    if (!isViewAttached()) {
      return;
    }
    if (date == null) {
      return;
    }
    switch (date.getType()) {
      case DATE_SINCE:
        if (date.isCalendarNull()) {
          getView().setDateSince(R.string.history_date_since);
        }
        else {
          getView().setDateSince(getFormatDate(date.getDate()));
        }
        break;
      case DATE_TO:
        if (date.isCalendarNull()) {
          getView().setDateTo(R.string.history_date_to);
        }
        else {
          getView().setDateTo(getFormatDate(date.getDate()));
        }
        break;
    }
  }

  private String getFormatDate(final Date date) {
    // The pattern prints two-digit day, month and year: day 5 of month 3 in a year ending 24
    // becomes 05.03.24.
    final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
    return format.format(date);
  }

  /**
   * Subclasses load the positions for the range, store the last one with setCarPosition and draw
   * the route.
   */
  protected abstract void getTracking(final Calendar calendarSince, final Calendar calendarTo);

}
