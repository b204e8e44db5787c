/*
 * Declares the Dagger subcomponent that injects the autostart fragment using the autostart module,
 * with its scoped bindings held under the autostart scope.
 */
package com.obrilix.obrilix.rest.ui.autostart.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.autostart.view.AutostartFragment;

import dagger.Subcomponent;

@AutostartScope
@Subcomponent(modules = AutostartModule.class)
public interface AutostartComponent
        extends FragmentComponent<AutostartFragment> {

    interface Builder extends FragmentComponentBuilder<AutostartComponent, AutostartModule> {
    }
}
