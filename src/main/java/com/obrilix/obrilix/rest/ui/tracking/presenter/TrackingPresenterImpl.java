/*
 * Live tracking presenter that turns the chosen period into whole-day Unix-second bounds. It
 * queries the repository on a background executor and delivers the result on the main thread. A
 * success result draws the route with a marker at its last position. A failure result or a stream
 * error shows an error dialog. A new request or destroy disposes the previous subscription, and
 * each period choice is also reported to Answers.
 */
package com.obrilix.obrilix.rest.ui.tracking.presenter;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.location.TrackingCarPosition;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceGetTrackingSpecification;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public class TrackingPresenterImpl extends AbstractTrackingPresenter {

  private static final String TAG = TrackingPresenterImpl.class.getSimpleName();

  /**
   * Subscription of the latest request; it is replaced on every call.
   */
  private Disposable mDisposable;
  /**
   * True only for this presenter's first request; the value is handed to the specification and
   * then cleared.
   */
  private boolean mFirst = true;

  public TrackingPresenterImpl(final ObjectManager objectManager) {
    super(objectManager);
  }

  @Override
  public void destroy() {
    super.destroy();
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
  }

  @Override
  public void onToday() {
    super.onToday();
    // The analytics event is reported after the base class has reset and requested the period.
    Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("Периоды", "Трекинг: сегодня")));
  }

  @Override
  public void onYesterday() {
    super.onYesterday();
    Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("Периоды", "Трекинг: вчера")));
  }

  @Override
  public void onPeriod() {
    super.onPeriod();
    Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("Периоды", "Трекинг: период")));
  }

  @Override
  protected void getTracking(final Calendar calendarSince, final Calendar calendarTo) {
    // Example: since at 14:30 on the 9th becomes the 9th at 00:00:00, and to becomes 23:59:59 of
    // its own day. Milliseconds are not reset, but dividing by 1000 drops them. For today the
    // range spans 86399 seconds. Both calendars are changed in place.
    calendarSince.set(Calendar.HOUR_OF_DAY, 0);
    calendarSince.set(Calendar.MINUTE, 0);
    calendarSince.set(Calendar.SECOND, 0);
    final long since = calendarSince.getTimeInMillis() / 1000;
    calendarTo.set(Calendar.HOUR_OF_DAY, 23);
    calendarTo.set(Calendar.MINUTE, 59);
    calendarTo.set(Calendar.SECOND, 59);
    final long to = calendarTo.getTimeInMillis() / 1000;
    getTracking(since, to);
  }

  @SuppressWarnings("unchecked")
  private void getTracking(final long since, final long to) {
    if (isViewAttached()) {
      getView().startLoading();
    }

    // Disposing the previous request keeps an older, slower response from drawing over the newly
    // chosen period.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }

    // The query runs on the presenter's executor, and the results are handled on the main thread
    // where the view is touched.
    mDisposable = getRepository().query(new DeviceGetTrackingSpecification(since, to, mFirst))
                                 .subscribeOn(Schedulers.from(getExecutor()))
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe(pair -> {
                                              if (isViewAttached()) {
                                                getView().stopLoading();
                                              }
                                              // first: success flag; second: positions on success, error text otherwise
                                              if ((Boolean) pair.first) {
                                                Logger.log(TAG, "getTracking: events got");
                                                // A success with no list or an empty list leaves the
                                                // map cleared and the car position null, so the
                                                // location button does nothing.
                                                if (pair.second == null) {
                                                  return;
                                                }
                                                final List<TrackingCarPosition> positions = (List<TrackingCarPosition>) pair.second;
                                                if (positions.isEmpty()) {
                                                  return;
                                                }
                                                // The last position in the list is taken as the
                                                // car's current location.
                                                setCarPosition(positions.get(positions.size() - 1));
                                                if (isViewAttached()) {
                                                  getView().createMarker(getCarPosition().getPositionX(), getCarPosition().getPositionY());
                                                }
                                                if (isViewAttached()) {
                                                  getView().createTracking(positions);
                                                }

                                              }
                                              else {
                                                // On failure the second item is the message text,
                                                // which is reported to Answers and shown in a
                                                // negative dialog.
                                                final String error = (String) pair.second;
                                                Logger.logAnswers(() -> Answers.getInstance()
                                                                               .logCustom(new CustomEvent("Ошибки").putCustomAttribute("Запросы", "device get tracking: " + error)));

                                                if (isViewAttached()) {
                                                  getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, error));
                                                }
                                              }
                                              // Disposed after the first result is handled, so any
                                              // later emissions are ignored.
                                              mDisposable.dispose();
                                            }
                                          , error -> {
                                              // A stream error, unlike a failure result, shows the
                                              // generic server-error string.
                                              error.printStackTrace();
                                              if (isViewAttached()) {
                                                getView().stopLoading();
                                              }
                                              if (isViewAttached()) {
                                                getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
                                              }
                                              mDisposable.dispose();
                                            });
    // Cleared right after subscribing, so only the first call sends true, even if that request
    // fails or is disposed.
    mFirst = false;
  }

}
