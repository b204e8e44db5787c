/*
 * Describes the manual button in the up-button row: a fixed type, a fixed drawable, no explanation
 * string, and a padding table keyed by display size. Status and command handling come from
 * AbstractUpButton.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class ManualUpButton extends AbstractUpButton {

    /**
     * Passes the command-result subject unchanged to AbstractUpButton; this class keeps no state
     * of its own.
     */
    public ManualUpButton(Subject<CommandResult> commandResultSubject) {
        super(commandResultSubject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.MANUAL;
    }

    @Override
    public int[] getPadding(UpButtonSize size) {
        int[] paddings = new int[4];
        switch (size) {
            case SMALL: {
                paddings[0] = 30;
                paddings[1] = 30;
                paddings[2] = 30;
                paddings[3] = 30;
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
                paddings[3] = 14;
                break;
            }
            case SORT_BIG: {
                paddings[0] = 24;
                paddings[1] = 24;
                paddings[2] = 24;
                paddings[3] = 20;
                break;
            }
            case SORT_SMALL: {
                paddings[0] = 17;
                paddings[1] = 17;
                paddings[2] = 17;
                paddings[3] = 14;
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
        return R.drawable.up_button_manual;
    }
}
