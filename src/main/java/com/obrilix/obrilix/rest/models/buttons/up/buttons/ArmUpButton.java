/*
 * Implements the arming button. Its status picks which command to send, which icon and background
 * to show, and which confirmation text and image to use. ON sends the disarm command and OFF or
 * null sends the arm command. The icon keeps its last ON or OFF value through INTERMEDIATE and
 * IN_WORK.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class ArmUpButton extends AbstractUpButton {
    /**
     * Last icon chosen for ON or OFF; it starts as the disarmed image, so a null status before the
     * first state shows disarmed.
     */
    private int mLastImage = R.drawable.up_button_disarm;

    public ArmUpButton(Subject<CommandResult> subject) {
        super(subject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.ARM;
    }

    @Override
    public String getCommand() {
        final UpButtonStatus status = getStatus();
        if (status == null) {
            return "arm_on";
        }

        switch (status) {
            case ON:
                return "arm_off";
            case OFF:
                return "arm_on";
        }

        // INTERMEDIATE and IN_WORK return no command.
        return null;
    }

    @Override
    public int getCommandText() {
        // Prefers the status saved on the most recent entry into INTERMEDIATE, which stays set
        // afterwards, so the text describes the command issued from that status; before any
        // INTERMEDIATE it falls back to the current status.
        final UpButtonStatus status = getOldStatus() == null ? getStatus() : getOldStatus();

        return status == UpButtonStatus.ON ?
                R.string.up_button_command_arm_on : R.string.up_button_command_arm_off;
    }

    @Override
    public int getImageRes() {
        final UpButtonStatus status = getStatus();
        // Only ON and OFF update the cached icon; for example ON followed by INTERMEDIATE keeps
        // showing the armed image.
        if (status == UpButtonStatus.ON) {
            mLastImage = R.drawable.up_button_arm;
        } else if (status == UpButtonStatus.OFF) {
            mLastImage = R.drawable.up_button_disarm;
        }

        return mLastImage;
    }

    @Override
    public int getCommandImageRes() {
        final UpButtonStatus status = getOldStatus() == null ? getStatus() : getOldStatus();

        // Shows the image of the state being switched to: from ON the disarmed image, otherwise
        // the armed one.
        return status == UpButtonStatus.ON ?
                R.drawable.up_button_disarm : R.drawable.up_button_arm;
    }

    @Override
    public int getExplanation() {
        return R.string.up_button_arm_explanation;
    }

    @Override
    public int getBackgroundRes(UpButtonSize upButtonSize) {
        switch (upButtonSize) {
            case SORT:
            case SORT_BIG:
            case SORT_SMALL:
                return R.drawable.sort_labels_button_background;
        }

        if (isEnable()) {
            switch (upButtonSize) {
                case BIG:
                    final UpButtonStatus status = getStatus();

                    if (status == null) {
                        return R.drawable.up_button_hexagon_big_green;
                    }
                    // Unlike the base class, ON keeps the green big hexagon and IN_WORK turns it
                    // gray, although the inherited colour still makes IN_WORK red for ARM.
                    switch (status) {
                        case INTERMEDIATE:
                            return R.drawable.up_button_hexagon_big_orange;
                        case IN_WORK:
                            return R.drawable.up_button_hexagon_big_gray;
                        default:
                            return R.drawable.up_button_hexagon_big_green;
                    }
                case SMALL:
                    return R.drawable.up_button_hexagon_small;
            }
        } else {
            switch (upButtonSize) {
                case BIG:
                    return R.drawable.up_button_hexagon_big_gray;
                case SMALL:
                    return R.drawable.up_button_hexagon_small;
            }
        }

        return 0;
    }

    @Override
    public int[] getPadding(UpButtonSize upButtonSize) {
        // Four equal values per size, e.g. 33 for BIG and 7 for COMMAND_RESULT; a size not listed
        // leaves all four at zero.
        int[] padding = new int[4];
        switch (upButtonSize) {
            case BIG: {
                padding[0] = 33;
                padding[1] = 33;
                padding[2] = 33;
                padding[3] = 33;
                break;
            }
            case SMALL: {
                padding[0] = 23;
                padding[1] = 23;
                padding[2] = 23;
                padding[3] = 23;
                break;
            }
            case SORT: {
                padding[0] = 14;
                padding[1] = 14;
                padding[2] = 14;
                padding[3] = 14;
                break;
            }
            case SORT_BIG: {
                padding[0] = 20;
                padding[1] = 20;
                padding[2] = 20;
                padding[3] = 20;
                break;
            }
            case SORT_SMALL: {
                padding[0] = 14;
                padding[1] = 14;
                padding[2] = 14;
                padding[3] = 14;
                break;
            }
            case COMMAND_RESULT: {
                padding[0] = 7;
                padding[1] = 7;
                padding[2] = 7;
                padding[3] = 7;
                break;
            }
        }

        return padding;
    }
}
