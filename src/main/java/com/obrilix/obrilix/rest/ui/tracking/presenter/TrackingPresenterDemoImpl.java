/*
 * Demo tracking presenter that ignores the requested range. After a short delay it loads a bundled
 * JSON track, stores its last point as the car position and draws the marker and route. The
 * lifecycle, alarm, PIN and version callbacks only log; a back press finishes the view.
 */
package com.obrilix.obrilix.rest.ui.tracking.presenter;

import com.google.gson.Gson;
import com.obrilix.obrilix.rest.DemoResources;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.location.DemoTrackingCarPosition;
import com.obrilix.obrilix.rest.models.location.TrackingCarPosition;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrackingPresenterDemoImpl extends AbstractTrackingPresenter {

  private static final String TAG = TrackingPresenterDemoImpl.class.getSimpleName();

  public TrackingPresenterDemoImpl(final ObjectManager objectManager) {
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
  public void onErrorDeleteDevice(final String error) {
    Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + error + "]");
  }

  @Override
  public void onAlarmMessage(final AlarmEvent event) {
    Logger.log(TAG, "onAlarmMessage() called with: message = [" + event + "]");
  }

  @Override
  public void onPinResult(final int type) {
    Logger.log(TAG, "onPinResult() called with: result = [" + type + "]");
  }

  @Override
  public void onBackPressed() {
    Logger.log(TAG, "onBackPressed() called");
    getView().finish();
  }

  @Override
  protected void checkedVersion(final boolean result) {
    Logger.log(TAG, "checkedVersion() called with: result = [" + result + "]");
  }

  @Override
  protected void getTracking(final Calendar calendarSince, final Calendar calendarTo) {
    // The loading indicator shows and the old track is cleared before the delayed result arrives.
    getView().startLoading();
    getView().removeTracking();

    // Demo mode: show the bundled track after a short delay
    Flowable.interval(200, TimeUnit.MILLISECONDS)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(reqNum -> { }
                            , error -> { }
                            , () -> {
              final String json = DemoResources.getTracking();
              final Gson gson = new Gson();
              // Gson parses the bundled text into DemoTrackingCarPosition, whose list holds the
              // route points in order.
              final DemoTrackingCarPosition demoTrackingCarPosition = gson.fromJson(json, DemoTrackingCarPosition.class);
              final List<TrackingCarPosition> carPositions = demoTrackingCarPosition.getList();

              // The bundled track must be non-empty; its last entry marks where the car is and
              // becomes the target of the location button.
              setCarPosition(carPositions.get(carPositions.size() - 1));

              getView().createMarker(getCarPosition().getPositionX(), getCarPosition().getPositionY());
              getView().createTracking(carPositions);

              getView().stopLoading();
            });

  }

}
