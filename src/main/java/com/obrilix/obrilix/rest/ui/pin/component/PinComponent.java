/*
 * Dagger subcomponent that injects a PinFragment from PinModule under PinScope, so one component
 * instance reuses one presenter; its Builder is typed on PinComponent and PinModule.
 */
package com.obrilix.obrilix.rest.ui.pin.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.pin.view.PinFragment;

import dagger.Subcomponent;

@Subcomponent(modules = PinModule.class)
@PinScope
public interface PinComponent extends FragmentComponent<PinFragment> {

    interface Builder extends FragmentComponentBuilder<PinComponent, PinModule> { }
}
