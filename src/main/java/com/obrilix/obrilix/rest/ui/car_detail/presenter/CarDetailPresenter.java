/*
 * Declares the presenter side of the car-detail screen: the callbacks the view forwards for
 * buttons, field text and focus changes, and the enter-code dialog, plus setters that hand the
 * presenter its car and message before the view is used.
 */
package com.obrilix.obrilix.rest.ui.car_detail.presenter;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

import io.reactivex.subjects.Subject;

public interface CarDetailPresenter extends Presenter<CarDetailViewContract> {

    void onAdd();
    void onSave();
    void onDelete();
    void onBrandChanged(String name);
    void onComplectChanged(String name);
    void onModelChanged(String name);
    void onGosnomerChanged(String name);
    void onImeiChanged(String name);
    void onEnterCodeTextChange(String text);
    void onEnterCodeCancel();
    void onEnterCodeOk();
    void setCar(Car car);
    void setMessage(String message);
    void onFocusChangeBrand();
    void onFocusChangeComplect();
    void onFocusChangeModel();
    void onFocusDefault();
    void onHideKeyboard();
    /**
     * Implementations may return null here, as the demo presenter does for both subjects.
     */
    Subject<String> getSubject();
    Subject<String> getSubjectComplect();

}
