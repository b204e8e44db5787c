/*
 * Dagger subcomponent under SettingsScope that uses SettingsModule to inject a SettingsFragment;
 * its Builder is how a parent supplies the module instance.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsFragment;

import dagger.Subcomponent;

@SettingsScope
@Subcomponent(modules = SettingsModule.class)
public interface SettingsComponent extends FragmentComponent<SettingsFragment> {

    interface Builder extends FragmentComponentBuilder<SettingsComponent, SettingsModule> {}

}
