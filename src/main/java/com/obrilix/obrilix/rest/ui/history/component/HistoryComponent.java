/*
 * Fragment-level Dagger subcomponent bound to HistoryScope, which builds its graph from
 * HistoryModule and is created through a Builder that takes that module.
 */
package com.obrilix.obrilix.rest.ui.history.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.history.view.HistoryFragment;

import dagger.Subcomponent;

@HistoryScope
@Subcomponent(modules = {HistoryModule.class})
public interface HistoryComponent extends FragmentComponent<HistoryFragment> {
    interface Builder extends FragmentComponentBuilder<HistoryComponent, HistoryModule> {
    }
}
