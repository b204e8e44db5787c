/*
 * Describes the engine start/stop button, a toggle that overrides command, prompt text, padding
 * and background. The current status from AbstractUpButton picks the command and the background
 * colour. The old status, when set, picks the prompt text. The enabled flag decides between
 * coloured and gray backgrounds, and sort-style sizes skip status entirely and use one shared
 * background.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonStatus;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class StartStopUpButton extends AbstractUpButton {

    /**
     * Forwards the command-result subject to the superclass.
     */
    public StartStopUpButton(Subject<CommandResult> commandResultSubject) {
        super(commandResultSubject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.START_STOP;
    }

    @Override
    public int getExplanation() {
        return R.string.up_button_start_stop_explanation;
    }

    @Override
    public int getImageRes() {
        return R.drawable.up_button_start_stop;
    }

    @Override
    public String getCommand() {
        UpButtonStatus upButtonStatus = getStatus();
        if (upButtonStatus == null) {
            return "engine_on";
        } else {
            switch (upButtonStatus) {
                case OFF: {
                    return "engine_on";
                }
                case ON: {
                    return "engine_off";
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
        return status == UpButtonStatus.ON ? R.string.up_button_command_engine_off : R.string.up_button_command_engine_on;
    }

    @Override
    public int[] getPadding(UpButtonSize size) {
        int[] paddings = new int[4];
        int padding;
        switch (size) {
            case SMALL: {
                padding = 27;
                break;
            }
            case BIG: {
                padding = 39;
                break;
            }
            case SORT:
            case SORT_SMALL: {
                padding = 19;
                break;
            }
            case SORT_BIG: {
                padding = 26;
                break;
            }
            case COMMAND_RESULT: {
                padding = 10;
                break;
            }
            default: {
                padding = 0;
            }
        }
        paddings[0] = padding;
        paddings[1] = padding;
        paddings[2] = padding;
        paddings[3] = padding;
        return paddings;
    }

    @Override
    public int getBackgroundRes(UpButtonSize size) {
        // equals is called on size, so a null size throws NullPointerException here rather than
        // reaching the switch.
        if (size.equals(UpButtonSize.SORT) || size.equals(UpButtonSize.SORT_BIG) || size.equals(UpButtonSize.SORT_SMALL)) {
            return R.drawable.sort_labels_button_background;
        } else {
            if (isEnable()) {
                switch (size) {
                    case BIG: {
                        UpButtonStatus upButtonStatus = getStatus();
                        if (upButtonStatus == null) {
                            return R.drawable.up_button_hexagon_big_green;
                        } else {
                            switch (upButtonStatus) {
                                case ON: {
                                    return R.drawable.up_button_hexagon_big_red;
                                }
                                case OFF: {
                                    return R.drawable.up_button_hexagon_big_green;
                                }
                                case INTERMEDIATE: {
                                    return R.drawable.up_button_hexagon_big_orange;
                                }
                                case IN_WORK: {
                                    return R.drawable.up_button_hexagon_big_gray;
                                }
                            }
                        }
                        // an unmatched status falls through to the small drawables
                    }
                    // Entered directly for SMALL, or by fall-through from BIG; in the fall-through
                    // case a BIG button gets a small hexagon.
                    case SMALL: {
                        UpButtonStatus upButtonStatus = getStatus();
                        if (upButtonStatus == null) {
                            return R.drawable.up_button_hexagon_small_green;
                        } else {
                            switch (upButtonStatus) {
                                case ON: {
                                    return R.drawable.up_button_hexagon_small_red;
                                }
                                case OFF: {
                                    return R.drawable.up_button_hexagon_small_green;
                                }
                                case INTERMEDIATE: {
                                    return R.drawable.up_button_hexagon_small_orange;
                                }
                                case IN_WORK: {
                                    return R.drawable.up_button_hexagon_small_gray;
                                }
                            }
                        }
                    }
                }
            } else {
                switch (size) {
                    case BIG: {
                        return R.drawable.up_button_hexagon_big_gray;
                    }
                    case SMALL: {
                        return R.drawable.up_button_hexagon_small_gray;
                    }
                }
            }
            // Reached for COMMAND_RESULT whether enabled or not, and for an enabled BIG or SMALL
            // button whose status matches no case. 0 is then returned instead of a drawable id.
            return 0;
        }
    }
}
