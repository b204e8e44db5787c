/*
 * Dagger subcomponent for LocationCarActivity. LocationCarScope makes the module's scoped
 * presenter one instance per component, and the nested Builder takes the LocationCarModule used to
 * build it.
 */
package com.obrilix.obrilix.rest.ui.location_car.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.location_car.view.LocationCarActivity;

import dagger.Subcomponent;

/**
 * LocationCarActivity component.
 */

@LocationCarScope
@Subcomponent(modules = LocationCarModule.class)
public interface LocationCarComponent extends FragmentComponent<LocationCarActivity> {

    interface Builder extends FragmentComponentBuilder<LocationCarComponent,
            LocationCarModule> { }
}
