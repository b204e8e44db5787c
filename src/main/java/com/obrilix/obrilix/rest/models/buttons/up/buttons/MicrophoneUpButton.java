/*
 * Describes the microphone button: its type, its drawable, no explanation string, and a padding
 * table keyed by size. Status, command and colour behaviour come from AbstractUpButton.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class MicrophoneUpButton extends AbstractUpButton {

    /**
     * Forwards the command-result subject unchanged to the superclass.
     */
    public MicrophoneUpButton(Subject<CommandResult> commandResultSubject) {
        super(commandResultSubject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.MICROPHONE;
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
                paddings[0] = 35;
                paddings[1] = 35;
                paddings[2] = 35;
                paddings[3] = 35;
                break;
            }
            case SORT: {
                paddings[0] = 16;
                paddings[1] = 16;
                paddings[2] = 16;
                paddings[3] = 16;
                break;
            }
            case SORT_BIG: {
                paddings[0] = 22;
                paddings[1] = 22;
                paddings[2] = 22;
                paddings[3] = 22;
                break;
            }
            case SORT_SMALL: {
                paddings[0] = 16;
                paddings[1] = 16;
                paddings[2] = 16;
                paddings[3] = 16;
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
        return R.drawable.up_button_microphone;
    }
}
