/*
 * Wraps one CommandResult as the event both presenters push through getEmitter() when a command is
 * sent, fails or, in demo mode, completes.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter;

import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

public class MainShowCommandResultObject {

    private CommandResult mCommandResult;

    public MainShowCommandResultObject(CommandResult commandResult) {
        mCommandResult = commandResult;
    }

    public CommandResult getCommandResult() {
        return mCommandResult;
    }
}
