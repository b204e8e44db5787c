/*
 * Demo presenter for the car location screen that needs no backend. In viewIsReady it parses a
 * canned CarPosition from DemoResources, stamps it with the current time and shows it on the map
 * and in the info panel. Later actions reuse that stored position, and most other callbacks only
 * log. attachView sets the view and detachView clears it. getView does no null check, so view
 * calls must happen between the two.
 */
package com.obrilix.obrilix.rest.ui.location_car.presenter;

import com.google.gson.Gson;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.DemoResources;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.location.CarPosition;
import com.obrilix.obrilix.rest.ui.location_car.view.LocationCarViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import java.util.Date;
import java.util.Locale;

/**
 * Location car presenter demo version.
 */

public class LocationCarPresenterDemoImpl implements LocationCarPresenter {

    private static final String TAG = LocationCarPresenterDemoImpl.class.getSimpleName();
    private LocationCarViewContract mView;
    private CarPosition mCarPosition;

    @Override
    public void onErrorDeleteDevice(String error) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + error + "]");

    }

    @Override
    public void onAlarmMessage(AlarmEvent alarm) {
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + alarm + "]");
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
    public void attachView(LocationCarViewContract view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        // Clears any earlier marker and info and hides navigation before drawing. The button state
        // true is used whenever the camera follows the car.
        getView().removeMarker();
        getView().hideInfo();
        getView().setLocationButtonColor(true);
        getView().hideNaviButton();
        final String carPositionJson = DemoResources.getCarPosition();
        // The position is parsed afresh on every viewIsReady call, replacing any earlier one.
        final CarPosition carPosition = new Gson().fromJson(carPositionJson, CarPosition.class);
        mCarPosition = carPosition;
        // Integer division gives whole seconds, e.g. 12,345 ms becomes 12 s.
        mCarPosition.setSyncTime(new Date().getTime() / 1000);
        // carPosition and mCarPosition are the same object, so both calls show identical data.
        getView().setCarPosition(carPosition.getLatitude(),
                carPosition.getLongitude(),
                carPosition.getAccuracy());
        getView().setCarPositionInfo(mCarPosition.getSyncTime(),
                mCarPosition.getLatitude(),
                mCarPosition.getLongitude(),
                mCarPosition.getSpeed());
    }

    @Override
    public void destroy() {
        Logger.log(TAG, "destroy() called");
    }

    @Override
    public void onPinResult(int result) {
        Logger.log(TAG, "onPinResult() called with: result = [" + result + "]");

    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
        // Back closes the screen directly, with no confirmation.
        getView().finish();
    }

    @Override
    public void onLocationButton() {
        // Ignores taps that arrive before viewIsReady has loaded a position.
        if (mCarPosition == null) {
            return;
        }
        Logger.log(TAG, "onLocationButton() called");
        getView().setCameraPosition(mCarPosition.getLatitude(), mCarPosition.getLongitude());
        getView().setLocationButtonColor(true);
    }

    @Override
    public void onCopy() {
        Logger.log(TAG, "onCopy() called");
        // Relies on viewIsReady having set mCarPosition. Locale.ENGLISH forces a dot separator
        // with three decimals, e.g. 12.34567 and 45.67891 become "12.346, 45.679".
        final String carPosition = String.format(Locale.ENGLISH,
                "%.3f, %.3f", mCarPosition.getLatitude(), mCarPosition.getLongitude());
        getView().copy(carPosition);
        getView().showDialog(new DialogObject(DialogTitle.POSITIVE, R.string.car_location_copied));
    }

    @Override
    public void onNavi() {
        // The demo has no navigation; viewIsReady also hides the navi button.
        Logger.log(TAG, "onNavi() called");
    }

    @Override
    public void onSetCameraGesture() {
        Logger.log(TAG, "onSetCameraGesture() called");
        // After the user moves the camera it no longer follows the car, so the button shows false
        // until onLocationButton recentres.
        getView().setLocationButtonColor(false);
    }

    /**
     * Returns the attached view, or null once detachView has run.
     */
    public LocationCarViewContract getView() {
        return mView;
    }
}
