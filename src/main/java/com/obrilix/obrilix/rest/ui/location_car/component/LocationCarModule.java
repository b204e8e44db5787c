/*
 * Supplies the LocationCarPresenter for the car location screen. It picks either a demo presenter
 * with canned data or the real one backed by ObjectManager. The flag passed to the constructor
 * fixes the choice for the module's lifetime.
 */
package com.obrilix.obrilix.rest.ui.location_car.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.location_car.presenter.LocationCarPresenter;
import com.obrilix.obrilix.rest.ui.location_car.presenter.LocationCarPresenterDemoImpl;
import com.obrilix.obrilix.rest.ui.location_car.presenter.LocationCarPresenterImpl;

import dagger.Provides;

/**
 * Location car module.
 */

@dagger.Module
public class LocationCarModule implements FragmentModule {

    private boolean mIsDemo;

    public LocationCarModule(boolean demo) {
        this.mIsDemo = demo;
    }

    /**
     * The scope annotation lets the component cache the result, so the branch runs once per
     * component. ObjectManager is requested even in demo mode, where it goes unused.
     */
    @Provides
    @LocationCarScope
    LocationCarPresenter providesLocationCarPresenter(ObjectManager objectManager) {
        if (mIsDemo) {
            return new LocationCarPresenterDemoImpl();
        } else {
            return new LocationCarPresenterImpl(objectManager);
        }
    }
}
