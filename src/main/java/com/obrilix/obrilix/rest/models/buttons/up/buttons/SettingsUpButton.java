/*
 * Describes the settings button: a fixed type and drawable, no explanation string, and a per-size
 * padding table. Command and status handling come from AbstractUpButton.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class SettingsUpButton extends AbstractUpButton {

    /**
     * Forwards the command-result subject to the superclass.
     */
    public SettingsUpButton(Subject<CommandResult> commandResultSubject) {
        super(commandResultSubject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.SETTINGS;
    }

    @Override
    public int[] getPadding(UpButtonSize size) {
        int[] paddings = new int[4];
        switch (size) {
            case SMALL: {
                paddings[0] = 27;
                paddings[1] = 27;
                paddings[2] = 27;
                paddings[3] = 27;
                break;
            }
            case BIG: {
                paddings[0] = 39;
                paddings[1] = 39;
                paddings[2] = 39;
                paddings[3] = 39;
                break;
            }
            case SORT: {
                paddings[0] = 17;
                paddings[1] = 17;
                paddings[2] = 17;
                paddings[3] = 17;
                break;
            }
            case SORT_BIG: {
                paddings[0] = 24;
                paddings[1] = 24;
                paddings[2] = 24;
                paddings[3] = 24;
                break;
            }
            case SORT_SMALL: {
                paddings[0] = 17;
                paddings[1] = 17;
                paddings[2] = 17;
                paddings[3] = 17;
                break;
            }
            case COMMAND_RESULT: {
                paddings[0] = 8;
                paddings[1] = 8;
                paddings[2] = 8;
                paddings[3] = 8;
                break;
            }
        }
        return paddings;
    }

    @Override
    public int getExplanation() {
        return 0;
    }

    @Override
    public int getImageRes() {
        return R.drawable.up_button_settings;
    }
}
