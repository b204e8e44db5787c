/*
 * Drives the car-detail screen in demo mode, showing a supplied car read-only and otherwise only
 * logging events. A caller must call setCar and attachView before viewIsReady, since viewIsReady
 * reads the car and the view without null checks. Only viewIsReady and onBackPressed touch the
 * view. Every other callback logs or does nothing, and the two subject getters return null.
 */
package com.obrilix.obrilix.rest.ui.car_detail.presenter;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailViewContract;

import io.reactivex.subjects.Subject;

public class CarDetailPresenterDemoImpl implements CarDetailPresenter {

    private static final String TAG = CarDetailPresenterDemoImpl.class.getSimpleName();

    /**
     * Car shown by viewIsReady; assigned only through setCar, and a null value there makes
     * viewIsReady throw NullPointerException.
     */
    private Car mCar;
    /**
     * Assigned by attachView and cleared by detachView; getView callers assume it is attached, so
     * they fail after detachView.
     */
    private CarDetailViewContract mView;

    @Override
    public void onErrorDeleteDevice(String message) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + message + "]");
    }

    @Override
    public void onAlarmMessage(AlarmEvent message) {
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
    public void attachView(CarDetailViewContract view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public CarDetailViewContract getView() {
        return mView;
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        // Only save and delete are shown and add is hidden, yet the fields and buttons are then
        // made not enabled, so the car can be viewed but not changed.
        getView().setVisibilityButtonAdd(false);
        getView().setVisibilityButtonSave(true);
        getView().setVisibilityButtonDelete(true);
        getView().setEditTextBrand(mCar.getBrand());
        getView().setEditTextModel(mCar.getModel());
        getView().setEditTextGosnomer(mCar.getGosnomer());
        getView().setEditTextImei(mCar.getImei());
        getView().setEditTextBrandNotEnable();
        getView().setEditTextGosnomerNotEnable();
        getView().setEditTextImeiNotEnable();
        getView().setEditTextModelNotEnable();
        getView().setButtonsNotEnable();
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
    public void onSave() {
        Logger.log(TAG, "onSave() called");
    }

    @Override
    public void onDelete() {
        Logger.log(TAG, "onDelete() called");
    }

    @Override
    public void onBrandChanged(String name) {
        Logger.log(TAG, "onBrandChanged() called with: brand = [" + name + "]");
    }

    /**
     * Does nothing, not even logging, unlike the other field callbacks.
     */
    @Override
    public void onComplectChanged(String name) {

    }

    @Override
    public void onModelChanged(String name) {
        Logger.log(TAG, "onModelChanged() called with: model = [" + name + "]");
    }

    @Override
    public void onGosnomerChanged(String name) {
        Logger.log(TAG, "onGosnomerChanged() called with: gosnomer = [" + name + "]");
    }

    @Override
    public void onImeiChanged(String name) {
        Logger.log(TAG, "onImeiChanged() called with: imei = [" + name + "]");
    }

    @Override
    public void onPinResult(int result) {
        Logger.log(TAG, "onPinResult() called with: result = [" + result + "]");
    }

    @Override
    public void onEnterCodeTextChange(String text) {
        Logger.log(TAG, "onEnterCodeTextChange() called with: text = [" + text + "]");
    }

    @Override
    public void onEnterCodeCancel() {
        Logger.log(TAG, "onEnterCodeCancel() called");
    }

    @Override
    public void onEnterCodeOk() {
        Logger.log(TAG, "onEnterCodeOk() called");
    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
        // Back closes the screen immediately, with no confirmation or saving.
        getView().finish();
    }

    @Override
    public void setCar(Car car) {
        Logger.log(TAG, "setCar() called with: car = [" + car + "]");
        // Stored without a null check; the value is only read later in viewIsReady.
        mCar = car;
    }

    @Override
    public void setMessage(String message) {
        Logger.log(TAG, "setMessage() called with: message = [" + message + "]");
    }

    @Override
    public void onFocusChangeBrand() {
        Logger.log(TAG, "onFocusChangeBrand() called");
    }

    @Override
    public void onFocusChangeComplect() {

    }

    @Override
    public void onFocusChangeModel() {
        Logger.log(TAG, "onFocusChangeModel() called");
    }

    @Override
    public void onFocusDefault() {
        Logger.log(TAG, "onFocusDefault() called");
    }

    @Override
    public void onHideKeyboard() {
        Logger.log(TAG, "onHideKeyboard() called");
    }

    @Override
    public Subject<String> getSubject() {
        Logger.log(TAG, "getSubject() called");
        // No subject exists in demo mode, so a caller that subscribes without a null check gets a
        // NullPointerException.
        return null;
    }

    @Override
    public Subject<String> getSubjectComplect() {
        Logger.log(TAG, "getSubjectComplect() called");
        return null;
    }
}
