/*
 * Implements the heater button with a fixed icon and explanation text. getCommand stays null from
 * the base class. It takes command text, colour and background from AbstractUpButton, along with
 * the status handling that publishes command results.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class HeaterUpButton extends AbstractUpButton {
    public HeaterUpButton(Subject<CommandResult> subject) {
        super(subject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.HEATER;
    }

    @Override
    public int getImageRes() {
        return R.drawable.up_button_heater;
    }

    @Override
    public int[] getPadding(UpButtonSize upButtonSize) {
        // One equal value in all four entries per size, e.g. 39 for BIG, 17 for SORT and 8 for
        // COMMAND_RESULT; an unlisted size returns zeros.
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
                padding[0] = 8;
                padding[1] = 8;
                padding[2] = 8;
                padding[3] = 8;
                break;
            }
        }

        return padding;
    }

    @Override
    public int getExplanation() {
        return R.string.up_button_heater_explanation;
    }
}
