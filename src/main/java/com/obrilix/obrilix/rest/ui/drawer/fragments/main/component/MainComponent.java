/*
 * Dagger subcomponent in MainScope that injects a MainFragment from the bindings in MainModule;
 * its builder takes the module and produces this component.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainFragment;

import dagger.Subcomponent;

@MainScope
@Subcomponent(modules = MainModule.class)
public interface MainComponent extends FragmentComponent<MainFragment> {

    interface Builder extends FragmentComponentBuilder<MainComponent, MainModule> {
    }
}
