/*
 * Open or closed state of a settings tab, as held by SettingsTabState.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter;

public enum SettingsState {

    OPEN,
    CLOSE

}
