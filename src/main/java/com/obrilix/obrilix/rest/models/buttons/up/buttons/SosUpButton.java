/*
 * Describes the SOS button, which overrides colour, command and prompt text on top of
 * AbstractUpButton. Colour and command both read the current status from the superclass, and
 * colour also reads the enabled flag. The command can only switch SOS on and never off. The prompt
 * text is one fixed string whatever the status.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.ButtonColor;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class SosUpButton extends AbstractUpButton {

    /**
     * Forwards the command-result subject to the superclass.
     */
    public SosUpButton(Subject<CommandResult> commandResultSubject) {
        super(commandResultSubject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.SOS;
    }

    @Override
    public int getColor() {
        UpButtonStatus upButtonStatus = getStatus();
        if (upButtonStatus == null) {
            return ButtonColor.GREEN.getColor();
        } else {
            if (!isEnable()) {
                return ButtonColor.GRAY.getColor();
            } else {
                switch (upButtonStatus) {
                    case ON: {
                        return ButtonColor.ORANGE.getColor();
                    }
                    case OFF: {
                        return ButtonColor.GREEN.getColor();
                    }
                    case INTERMEDIATE: {
                        return ButtonColor.ORANGE.getColor();
                    }
                    case IN_WORK: {
                        return ButtonColor.GREEN.getColor();
                    }
                }
            }
        }
        // Reached only when a non-null status on an enabled button matches none of the four cases;
        // 0 is then returned instead of a ButtonColor.
        return 0;
    }

    @Override
    public int getExplanation() {
        return R.string.up_button_sos_explanation;
    }

    @Override
    public String getCommand() {
        UpButtonStatus upButtonStatus = getStatus();
        if (upButtonStatus == null) {
            return "sos_on";
        } else {
            switch (upButtonStatus) {
                case OFF: {
                    return "sos_on";
                }
                default: {
                    return null;
                }
            }
        }
    }

    @Override
    public int getCommandText() {
        return R.string.up_button_command_sos;
    }

    @Override
    public int getImageRes() {
        return R.drawable.up_button_sos;
    }

    @Override
    public int[] getPadding(UpButtonSize size) {
        int[] paddings = new int[4];
        switch (size) {
            case SMALL: {
                paddings[0] = 26;
                paddings[1] = 26;
                paddings[2] = 26;
                paddings[3] = 26;
                break;
            }
            case BIG: {
                paddings[0] = 40;
                paddings[1] = 40;
                paddings[2] = 40;
                paddings[3] = 40;
                break;
            }
            case SORT: {
                paddings[0] = 18;
                paddings[1] = 18;
                paddings[2] = 18;
                paddings[3] = 18;
                break;
            }
            case SORT_BIG: {
                paddings[0] = 26;
                paddings[1] = 26;
                paddings[2] = 26;
                paddings[3] = 26;
                break;
            }
            case SORT_SMALL: {
                paddings[0] = 18;
                paddings[1] = 18;
                paddings[2] = 18;
                paddings[3] = 18;
                break;
            }
            case COMMAND_RESULT: {
                paddings[0] = 10;
                paddings[1] = 10;
                paddings[2] = 10;
                paddings[3] = 10;
                break;
            }
        }
        return paddings;
    }
}
