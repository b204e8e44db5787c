/*
 * Dagger subcomponent in CarDetailScope that injects a CarDetailFragment from CarDetailModule
 * bindings; its Builder takes that module when building the component.
 */
package com.obrilix.obrilix.rest.ui.car_detail.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailFragment;

import dagger.Subcomponent;

@CarDetailScope
@Subcomponent(modules = CarDetailModule.class)
public interface CarDetailComponent extends FragmentComponent<CarDetailFragment> {
    interface Builder extends FragmentComponentBuilder<CarDetailComponent, CarDetailModule> {}
}
