/*
 * Implements the car position button, with a fixed icon and texts plus an alarm command. Because
 * setStatus ignores every update, the inherited status stays null, and setOldStatus can only copy
 * the saved old status, which is also null. State updates therefore change only the enabled flag,
 * and no CommandResult is ever published for this button. getCommand, colour and background always
 * take their null-status branches.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class CarPositionUpButton extends AbstractUpButton {
    public CarPositionUpButton(Subject<CommandResult> subject) {
        super(subject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.CAR_POSITION;
    }

    @Override
    public int getImageRes() {
        return R.drawable.up_button_car_position;
    }

    @Override
    public String getCommand() {
        // With the status held at null this always yields alarm_on; the ON and OFF branches are
        // not reached through this class's own setStatus.
        final UpButtonStatus status = getStatus();
        if (status == null) {
            return "alarm_on";
        }

        switch (status) {
            case ON:
                return "alarm_off";
            case OFF:
                return "alarm_on";
        }

        return null;
    }

    @Override
    public int getCommandText() {
        return R.string.up_button_command_car_position;
    }

    @Override
    public int getExplanation() {
        return R.string.up_button_car_position_explanation;
    }

    @Override
    public void setStatus(UpButtonStatus status) {}

    @Override
    public int getCommandImageRes() {
        return R.drawable.up_button_car_position;
    }

    @Override
    public int[] getPadding(UpButtonSize upButtonSize) {
        // Four equal values per size, e.g. 39 for BIG and 10 for COMMAND_RESULT; an unlisted size
        // returns zeros.
        int[] padding = new int[4];
        switch (upButtonSize) {
            case BIG: {
                padding[0] = 39;
                padding[1] = 39;
                padding[2] = 39;
                padding[3] = 39;
                break;
            }
            case SMALL: {
                padding[0] = 27;
                padding[1] = 27;
                padding[2] = 27;
                padding[3] = 27;
                break;
            }
            case SORT: {
                padding[0] = 17;
                padding[1] = 17;
                padding[2] = 17;
                padding[3] = 17;
                break;
            }
            case SORT_BIG: {
                padding[0] = 24;
                padding[1] = 24;
                padding[2] = 24;
                padding[3] = 24;
                break;
            }
            case SORT_SMALL: {
                padding[0] = 17;
                padding[1] = 17;
                padding[2] = 17;
                padding[3] = 17;
                break;
            }
            case COMMAND_RESULT: {
                padding[0] = 10;
                padding[1] = 10;
                padding[2] = 10;
                padding[3] = 10;
                break;
            }
        }

        return padding;
    }
}
