/*
 * Dagger subcomponent, bound to MyCarsScope, that injects a MyCarsFragment with the bindings that
 * MyCarsModule supplies.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.MyCarsFragment;

import dagger.Subcomponent;

@MyCarsScope
@Subcomponent(modules = {MyCarsModule.class})
public interface MyCarsComponent
        extends FragmentComponent<MyCarsFragment> {
    // The builder's type arguments tie it to this component and to MyCarsModule as the module it
    // is given.
    interface Builder
            extends FragmentComponentBuilder<MyCarsComponent, MyCarsModule> {}
}
