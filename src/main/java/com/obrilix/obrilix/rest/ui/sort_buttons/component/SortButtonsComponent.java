/*
 * Dagger subcomponent for SortButtonsFragment, limited to SortButtonsScope and configured by
 * SortButtonsModule. Its Builder takes the shared FragmentComponentBuilder shape, so it is built
 * like other fragment components.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.SortButtonsFragment;

import dagger.Subcomponent;

@Subcomponent(modules = SortButtonsModule.class)
@SortButtonsScope
public interface SortButtonsComponent extends FragmentComponent<SortButtonsFragment> {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder<SortButtonsComponent, SortButtonsModule> {}
}
