/*
 * Maps each settings row's view id to a command, so a view id can be turned into the value that
 * onSettings switches on.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter;

import com.obrilix.obrilix.R;

public enum SettingsCommand {

    SORT_BUTTONS(R.id.settings_sort_labels),
    AUTOSTART(R.id.settings_autostart),
    PIN(R.id.settings_pin),
    AUDIO(R.id.settings_audio),
    SOS(R.id.settings_sos),
    AGREEMENT(R.id.settings_agreement),
    DELEGATE(R.id.settings_delegate),
    LOG_OUT(R.id.settings_log_out);

    private int mId;

    SettingsCommand(int id) {
        mId = id;
    }

    public static SettingsCommand getCommand(int id) {
        SettingsCommand[] settingsCommands = SettingsCommand.values();
        for (SettingsCommand settingsCommand : settingsCommands) {
            if (settingsCommand.mId == id) {
                return settingsCommand;
            }
        }
        // After a linear scan of all eight values, an id that matches no constant yields null.
        return null;
    }
}
