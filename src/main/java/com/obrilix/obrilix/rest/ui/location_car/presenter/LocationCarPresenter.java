/*
 * Presenter contract for the car location screen. It adds four user actions (location button,
 * copy, navigate, camera gesture) to the base Presenter for LocationCarViewContract.
 */
package com.obrilix.obrilix.rest.ui.location_car.presenter;

import com.obrilix.obrilix.rest.ui.location_car.view.LocationCarViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

/**
 * LocationCarActivity presenter contract.
 */

public interface LocationCarPresenter extends Presenter<LocationCarViewContract> {

    void onLocationButton();

    void onCopy();

    void onNavi();

    void onSetCameraGesture();
}
