/*
 * Dagger subcomponent for the manual screen: built from a ManualModule through its Builder, it
 * injects a ManualActivity, and ManualScope bindings live as long as it does.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualActivity;

import dagger.Subcomponent;

@ManualScope
@Subcomponent(modules = ManualModule.class)
public interface ManualComponent extends FragmentComponent<ManualActivity> {
    interface Builder extends FragmentComponentBuilder<ManualComponent, ManualModule> {
    }
}
