/*
 * Describes the service button, a toggle whose outgoing command and prompt text depend on status
 * held in AbstractUpButton. getCommand reads only the current status to choose the command to
 * send. getCommandText prefers the old status, so the prompt and the command can be chosen from
 * different states. Padding is looked up per display size, including a COMMAND_RESULT size.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class ServiceUpButton extends AbstractUpButton {

    /**
     * Forwards the command-result subject to the superclass.
     */
    public ServiceUpButton(Subject<CommandResult> commandResultSubject) {
        super(commandResultSubject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.SERVICE;
    }

    @Override
    public int getExplanation() {
        return R.string.up_button_service_explanation;
    }

    @Override
    public int getImageRes() {
        return R.drawable.up_button_service;
    }

    @Override
    public String getCommand() {
        UpButtonStatus upButtonStatus = getStatus();
        if (upButtonStatus == null) {
            return "service_on";
        } else {
            switch (upButtonStatus) {
                case OFF: {
                    return "service_on";
                }
                case ON: {
                    return "service_off";
                }
                default: {
                    return null;
                }
            }
        }
    }

    @Override
    public int getCommandText() {
        UpButtonStatus status = (getOldStatus() == null ? getStatus() : getOldStatus());
        return status == UpButtonStatus.ON ? R.string.up_button_command_service_off : R.string.up_button_command_service_on;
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
