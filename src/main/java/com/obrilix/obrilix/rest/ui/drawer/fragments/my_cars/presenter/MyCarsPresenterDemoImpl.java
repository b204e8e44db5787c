/*
 * Drives the car list screen in demo mode. It keeps the list given to setCars, shows it when the
 * view reports ready and disables the add button, while add taps and detail results are only
 * logged. Cars pushed into the subject open the detail screen flagged as demo. attachView must run
 * before viewIsReady or before any car is pushed, because both paths call the view directly;
 * setCars must come before viewIsReady for the list to appear.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.MyCarsViewContract;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public class MyCarsPresenterDemoImpl implements MyCarsPresenter {
    private static final String TAG = MyCarsPresenterDemoImpl.class.getSimpleName();

    private List<Car> mCars;

    private MyCarsViewContract mView;

    /**
     * A PublishSubject replays nothing, so only cars pushed after the constructor subscribes reach
     * the handler.
     */
    private Subject<Car> mSubject = PublishSubject.create();


    public MyCarsPresenterDemoImpl() {
        // Each pushed car opens the detail screen with the demo flag true; the regular presenter
        // passes false instead.
        mSubject.subscribe(car -> getView().startCarDetailActivity(car, true));
    }

    @Override
    public void onPinResult(final int result) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onErrorDeleteDevice(final String message) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + message + "]");
    }

    @Override
    public void onAlarmMessage(final AlarmEvent message) {
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + message + "]");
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
    public void attachView(final MyCarsViewContract view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        getView().setCars(mCars);
        // The button is disabled each time the view becomes ready; onAdd here only logs, so a tap
        // would do nothing anyway.
        getView().setNotEnableButtonAdd();
    }

    @Override
    public void destroy() {
        Logger.log(TAG, "destroy() called");
    }

    @Override
    public void onAdd() {
        Logger.log(TAG, "onAdd() called");
    }

    @Override
    public Subject<Car> getSubject() {
        return mSubject;
    }

    @Override
    public void onCarDetailResult(final int result) {
        Logger.log(TAG, "onCarDetailResult() called with: result = [" + result + "]");
    }

    @Override
    public void setCars(final List<Car> cars) {
        Logger.log(TAG, "setCars() called with: cars = [" + cars + "]");
        mCars = cars;
    }

    public MyCarsViewContract getView() {
        return mView;
    }
}
