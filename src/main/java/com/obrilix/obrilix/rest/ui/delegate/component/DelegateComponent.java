/*
 * Dagger subcomponent that injects DelegateFragment, scoped by DelegateScope and configured with
 * DelegateModule. Its Builder follows the shared FragmentComponentBuilder contract.
 */
package com.obrilix.obrilix.rest.ui.delegate.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.delegate.view.DelegateFragment;

import dagger.Subcomponent;

@DelegateScope
@Subcomponent(modules = DelegateModule.class)
public interface DelegateComponent
        extends FragmentComponent<DelegateFragment> {

    interface Builder
            extends FragmentComponentBuilder<DelegateComponent, DelegateModule> {
    }
}
