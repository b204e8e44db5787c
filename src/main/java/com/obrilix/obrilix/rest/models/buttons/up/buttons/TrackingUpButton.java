/*
 * Describes the tracking button: a fixed type and drawable, no explanation string, and a padding
 * table whose third entry is larger than the other three. Command and status logic come from
 * AbstractUpButton.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class TrackingUpButton extends AbstractUpButton {

    /**
     * Forwards the command-result subject to the superclass.
     */
    public TrackingUpButton(Subject<CommandResult> commandResultSubject) {
        super(commandResultSubject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.TRACKING;
    }

    @Override
    public int getExplanation() {
        return 0;
    }

    @Override
    public int getImageRes() {
        return R.drawable.up_button_tracking;
    }

    @Override
    public int[] getPadding(UpButtonSize size) {
        int[] paddings = new int[4];
        switch (size) {
            case SMALL: {
                paddings[0] = 16;
                paddings[1] = 16;
                paddings[2] = 22;
                paddings[3] = 16;
                break;
            }
            case BIG: {
                paddings[0] = 18;
                paddings[1] = 18;
                paddings[2] = 30;
                paddings[3] = 18;
                break;
            }
            case SORT: {
                paddings[0] = 11;
                paddings[1] = 11;
                paddings[2] = 16;
                paddings[3] = 11;
                break;
            }
            case SORT_BIG: {
                paddings[0] = 11;
                paddings[1] = 11;
                paddings[2] = 22;
                paddings[3] = 11;
                break;
            }
            case SORT_SMALL: {
                paddings[0] = 11;
                paddings[1] = 11;
                paddings[2] = 16;
                paddings[3] = 11;
                break;
            }
        }
        return paddings;
    }
}
