/*
 * A Dagger subcomponent under StartScope that injects a StartFragment using StartModule. Its
 * Builder type is parameterized by this component and that module.
 */
package com.obrilix.obrilix.rest.ui.start.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.start.view.StartFragment;

import dagger.Subcomponent;

@StartScope
@Subcomponent(modules = {StartModule.class})
public interface StartComponent extends FragmentComponent<StartFragment> {
    interface Builder extends FragmentComponentBuilder<StartComponent, StartModule> {
    }
}
