/*
 * Dagger subcomponent scoped to DrawerScope and built from DrawerModule; it injects the drawer
 * activity, the explanation dialog and the component holder from one graph.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import com.obrilix.obrilix.rest.app.ComponentHolder;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.explanation.ExplanationDialogFragment;

import dagger.Subcomponent;

@DrawerScope
@Subcomponent(modules = {DrawerModule.class})
public interface DrawerComponent {

    void injectDrawerActivity(DrawerActivity drawerActivity);

    void injectExplanationDialogFragment(ExplanationDialogFragment explanationDialogFragment);

    void injectComponentHolder(ComponentHolder componentHolder);
}
