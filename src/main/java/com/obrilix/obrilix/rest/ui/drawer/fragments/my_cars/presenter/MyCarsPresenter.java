/*
 * Declares the car list presenter: it takes the car list, exposes a subject for picked cars, and
 * handles add taps and detail-screen results.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.MyCarsViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

import io.reactivex.subjects.Subject;

import java.util.List;

public interface MyCarsPresenter extends Presenter<MyCarsViewContract> {

    void setCars(List<Car> cars);

    Subject<Car> getSubject();

    void onAdd();

    void onCarDetailResult(int result);
}
