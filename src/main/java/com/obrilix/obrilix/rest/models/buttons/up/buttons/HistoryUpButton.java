/*
 * Implements the history button with a fixed icon and no explanation. Command, colour, background
 * and status handling all come from AbstractUpButton, so its colour still follows whatever status
 * it receives.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class HistoryUpButton extends AbstractUpButton {
    public HistoryUpButton(Subject<CommandResult> subject) {
        super(subject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.HISTORY;
    }

    @Override
    public int getImageRes() {
        return R.drawable.up_button_history;
    }

    @Override
    public int[] getPadding(UpButtonSize upButtonSize) {
        // BIG and SMALL use equal values, while the sort sizes make index 0 smaller, e.g. SORT
        // gives 11, 15, 15, 15; COMMAND_RESULT is not listed and returns zeros.
        int[] padding = new int[4];
        switch (upButtonSize) {
            case BIG: {
                padding[0] = 35;
                padding[1] = 35;
                padding[2] = 35;
                padding[3] = 35;
                break;
            }
            case SMALL: {
                padding[0] = 24;
                padding[1] = 24;
                padding[2] = 24;
                padding[3] = 24;
                break;
            }
            case SORT: {
                padding[0] = 11;
                padding[1] = 15;
                padding[2] = 15;
                padding[3] = 15;
                break;
            }
            case SORT_BIG: {
                padding[0] = 15;
                padding[1] = 21;
                padding[2] = 21;
                padding[3] = 21;
                break;
            }
            case SORT_SMALL: {
                padding[0] = 11;
                padding[1] = 15;
                padding[2] = 15;
                padding[3] = 15;
                break;
            }
        }

        return padding;
    }

    @Override
    public int getExplanation() {
        // Returns 0 in place of a string resource id.
        return 0;
    }
}
