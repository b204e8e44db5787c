/*
 * Contract between the delegate screen's view and its presenter. The view reports phone edits, SMS
 * input, picker changes, focus loss and button presses, and the presenter decides what to show.
 */
package com.obrilix.obrilix.rest.ui.delegate.presenter;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.delegate.view.DelegateViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

import java.util.List;

public interface DelegatePresenter extends Presenter<DelegateViewContract> {

    void onPickCar();

    void onMasterPhoneChange(String phone);

    void onNewPhoneChange(String phone);

    void onValueChanged(int i);

    void onFocusChange();

    void setCars(List<Car> cars);

    void enterSms(String sms);

    void onButtonClick();
}
