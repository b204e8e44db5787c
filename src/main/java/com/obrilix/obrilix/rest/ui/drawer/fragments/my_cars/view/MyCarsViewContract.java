/*
 * Lists the calls a presenter makes on the car list screen: open the detail screen, show a car
 * list, and disable adding.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.List;

public interface MyCarsViewContract extends ViewContract {

    void startCarDetailActivity(Car car, boolean isDemo);

    void setCars(List<Car> cars);

    void setNotEnableButtonAdd();
}
