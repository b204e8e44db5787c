/*
 * Dagger subcomponent that injects a SupportFragment from SupportModule bindings, sharing
 * SupportScope objects within one component instance.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportFragment;

import dagger.Subcomponent;

@SupportScope
@Subcomponent(modules = SupportModule.class)
public interface SupportComponent
        extends FragmentComponent<SupportFragment> {

    /**
     * Builder bound to this component and SupportModule through the FragmentComponentBuilder
     * contract.
     */
    interface Builder extends FragmentComponentBuilder<SupportComponent, SupportModule> {
    }
}
