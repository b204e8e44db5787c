/*
 * Describes the stop button, a toggle that sends block commands and overrides command, prompt
 * text, padding, background and the command image. The current status from AbstractUpButton picks
 * the command and the background colour. The old status, when set, picks the prompt text, and the
 * enabled flag turns backgrounds gray. Sort sizes use a shared background that does not depend on
 * status.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class StopUpButton extends AbstractUpButton {

    /**
     * Forwards the command-result subject to the superclass.
     */
    public StopUpButton(Subject<CommandResult> commandResultSubject) {
        super(commandResultSubject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.STOP;
    }

    @Override
    public int getExplanation() {
        return R.string.up_button_stop_explanation;
    }

    @Override
    public int getImageRes() {
        return R.drawable.up_button_stop;
    }

    @Override
    public String getCommand() {
        UpButtonStatus upButtonStatus = getStatus();
        if (upButtonStatus == null) {
            return "block_on";
        } else {
            switch (upButtonStatus) {
                case ON: {
                    return "block_off";
                }
                case OFF: {
                    return "block_on";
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
        return status == UpButtonStatus.ON ? R.string.up_button_command_stop_off : R.string.up_button_command_stop_on;
    }

    @Override
    public int[] getPadding(UpButtonSize size) {
        int[] paddings = new int[4];
        switch (size) {
            case SMALL: {
                paddings[0] = 0;
                paddings[1] = 0;
                paddings[2] = 0;
                paddings[3] = 0;
                break;
            }
            case BIG: {
                paddings[0] = 0;
                paddings[1] = 0;
                paddings[2] = 0;
                paddings[3] = 0;
                break;
            }
            case SORT: {
                paddings[0] = 0;
                paddings[1] = 0;
                paddings[2] = 0;
                paddings[3] = 0;
                break;
            }
            case SORT_BIG: {
                paddings[0] = 0;
                paddings[1] = 0;
                paddings[2] = 0;
                paddings[3] = 0;
                break;
            }
            case SORT_SMALL: {
                paddings[0] = 0;
                paddings[1] = 0;
                paddings[2] = 0;
                paddings[3] = 0;
                break;
            }
            case COMMAND_RESULT: {
                paddings[0] = 0;
                paddings[1] = 0;
                paddings[2] = 0;
                paddings[3] = 0;
                break;
            }
        }
        return paddings;
    }

    @Override
    public int getBackgroundRes(UpButtonSize size) {
        // equals is called on size, so a null size throws NullPointerException here.
        if (size.equals(UpButtonSize.SORT) || size.equals(UpButtonSize.SORT_BIG) || size.equals(UpButtonSize.SORT_SMALL)) {
            return R.drawable.sort_labels_button_background;
        } else {
            if (isEnable()) {
                switch (size) {
                    case BIG: {
                        UpButtonStatus upButtonStatus = getStatus();
                        if (upButtonStatus == null) {
                            return R.drawable.up_button_stop_big_green;
                        } else {
                            switch (upButtonStatus) {
                                case ON: {
                                    return R.drawable.up_button_stop_big_red;
                                }
                                case OFF: {
                                    return R.drawable.up_button_stop_big_green;
                                }
                                case INTERMEDIATE: {
                                    return R.drawable.up_button_stop_big_orange;
                                }
                                case IN_WORK: {
                                    return R.drawable.up_button_stop_big_gray;
                                }
                            }
                        }
                        // an unmatched status falls through to the small drawables
                    }
                    // Entered for SMALL, and also by fall-through from BIG, in which case a BIG
                    // button gets a small drawable.
                    case SMALL: {
                        UpButtonStatus upButtonStatus = getStatus();
                        if (upButtonStatus == null) {
                            return R.drawable.up_button_stop_small_green;
                        } else {
                            switch (upButtonStatus) {
                                case ON: {
                                    return R.drawable.up_button_stop_small_red;
                                }
                                case OFF: {
                                    return R.drawable.up_button_stop_small_green;
                                }
                                case INTERMEDIATE: {
                                    return R.drawable.up_button_stop_small_orange;
                                }
                                case IN_WORK: {
                                    return R.drawable.up_button_stop_small_gray;
                                }
                            }
                        }
                    }
                }
            } else {
                switch (size) {
                    case BIG: {
                        return R.drawable.up_button_stop_big_gray;
                    }
                    case SMALL: {
                        return R.drawable.up_button_stop_small_gray;
                    }
                }
            }
            // Returned for COMMAND_RESULT whether enabled or not, and for an enabled button whose
            // status matches no case. 0 is returned instead of a drawable id.
            return 0;
        }
    }

    @Override
    public int getCommandImageRes() {
        return R.drawable.sort_labels_stop_button;
    }

    /**
     * Not an override: a stop-specific accessor that returns the same sort-label stop drawable as
     * getCommandImageRes.
     */
    public int getStopSortRes() {
        return R.drawable.sort_labels_stop_button;
    }
}
