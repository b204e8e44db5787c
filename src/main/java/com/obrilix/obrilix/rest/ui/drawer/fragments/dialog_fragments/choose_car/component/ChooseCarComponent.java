/*
 * Dagger subcomponent that builds the choose-car dialog's objects from ChooseCarModule under
 * ChooseCarScope, so scoped bindings exist once per component instance. Its Builder ties this
 * component to that module type.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.ChooseCarDialogFragment;

import dagger.Subcomponent;

@Subcomponent(modules = ChooseCarModule.class)
@ChooseCarScope
public interface ChooseCarComponent extends FragmentComponent<ChooseCarDialogFragment> {
    interface Builder extends FragmentComponentBuilder<ChooseCarComponent,
            ChooseCarModule> {}
}
