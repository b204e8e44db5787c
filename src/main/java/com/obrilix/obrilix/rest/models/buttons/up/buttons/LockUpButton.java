/*
 * Implements the central-locking button. Status selects the lock or unlock command, icon,
 * confirmation text and image, and recolours the base scheme so ON shows green. ON sends
 * locking_off and OFF or null sends locking_on, while INTERMEDIATE or IN_WORK return no command.
 * The icon keeps its last ON or OFF image through the other statuses. The background follows the
 * same rules as the arm button.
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

public class LockUpButton extends AbstractUpButton {
    /**
     * Starts as the locked image, so a null status before the first state shows locked.
     */
    private int mLastImage = R.drawable.up_button_lock;

    public LockUpButton(Subject<CommandResult> subject) {
        super(subject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.LOCK;
    }

    @Override
    public int getImageRes() {
        final UpButtonStatus status = getStatus();
        // Only ON and OFF update the cached icon; for example ON followed by INTERMEDIATE keeps
        // the lock image until OFF arrives.
        if (status == UpButtonStatus.ON) {
            mLastImage = R.drawable.up_button_lock;
        } else if (status == UpButtonStatus.OFF) {
            mLastImage = R.drawable.up_button_unlock;
        }

        return mLastImage;
    }

    @Override
    public int getCommandImageRes() {
        // Uses the status saved on the last entry into INTERMEDIATE when one exists; from ON it
        // shows the unlock image, otherwise the lock image.
        final UpButtonStatus status = getOldStatus() == null ? getStatus() : getOldStatus();

        return status == UpButtonStatus.ON ?
                R.drawable.up_button_unlock : R.drawable.up_button_lock;
    }

    @Override
    public int getExplanation() {
        return R.string.up_button_lock_explanation;
    }

    /**
     * Not part of UpButton; always the locked image, independent of status.
     */
    public int getLockSortRes() {
        return R.drawable.up_button_lock;
    }

    @Override
    public int getColor() {
        if (!isEnable()) {
            // Disabled falls back to the base gray.
            return super.getColor();
        }

        final UpButtonStatus status = getStatus();

        if (status == null) {
            return super.getColor();
        }
        // Only ON and IN_WORK are overridden; under the base rules OFF and null are also green and
        // INTERMEDIATE orange, so when enabled the colour is green except during INTERMEDIATE.
        switch (status) {
            case ON:
            case IN_WORK:
                return ButtonColor.GREEN.getColor();
            default:
                return super.getColor();
        }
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
                case BIG: {
                    final UpButtonStatus status = getStatus();

                    if (status == null) {
                        return R.drawable.up_button_hexagon_big_green;
                    }
                    // Big background: INTERMEDIATE orange, IN_WORK gray, ON and OFF green, instead
                    // of the base class's red for ON.
                    switch (status) {
                        case INTERMEDIATE:
                            return R.drawable.up_button_hexagon_big_orange;
                        case IN_WORK:
                            return R.drawable.up_button_hexagon_big_gray;
                        default:
                            return R.drawable.up_button_hexagon_big_green;
                    }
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

        // Reached only for sizes outside the five handled, such as COMMAND_RESULT.
        return 0;
    }

    @Override
    public String getCommand() {
        final UpButtonStatus status = getStatus();
        if (status == null) {
            return "locking_on";
        }

        switch (status) {
            case ON:
                return "locking_off";
            case OFF:
                return "locking_on";
        }

        // INTERMEDIATE and IN_WORK give no command.
        return null;
    }

    @Override
    public int getCommandText() {
        // The text names the opposite of the saved or current status: from ON the unlock text,
        // otherwise the lock text.
        final UpButtonStatus status = getOldStatus() == null ? getStatus() : getOldStatus();

        return status == UpButtonStatus.ON ?
                R.string.up_button_command_unlock : R.string.up_button_command_lock;
    }

    @Override
    public int[] getPadding(UpButtonSize upButtonSize) {
        // Four equal values per size, e.g. 39 for BIG and 10 for COMMAND_RESULT; unlisted sizes
        // return zeros.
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
