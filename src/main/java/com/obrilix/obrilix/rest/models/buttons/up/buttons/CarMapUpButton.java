/*
 * Implements the map button with a fixed icon, no command of its own and no explanation text. Its
 * colour ignores status and depends only on the enabled flag, while padding per size comes from
 * the table below.
 */
package com.obrilix.obrilix.rest.models.buttons.up.buttons;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.ButtonColor;
import com.obrilix.obrilix.rest.models.buttons.up.AbstractUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import io.reactivex.subjects.Subject;

public class CarMapUpButton extends AbstractUpButton {
    public CarMapUpButton(Subject<CommandResult> subject) {
        super(subject);
    }

    @Override
    public UpButtonType getType() {
        return UpButtonType.CAR_MAP;
    }

    @Override
    public int getImageRes() {
        return R.drawable.up_button_map;
    }

    @Override
    public int[] getPadding(UpButtonSize upButtonSize) {
        // Index 0 is smaller than the other three for every listed size, e.g. BIG gives 29, 39,
        // 39, 39; COMMAND_RESULT and any other unlisted size return all zeros.
        int[] padding = new int[4];
        switch (upButtonSize) {
            case BIG: {
                padding[0] = 29;
                padding[1] = 39;
                padding[2] = 39;
                padding[3] = 39;
                break;
            }
            case SMALL: {
                padding[0] = 21;
                padding[1] = 26;
                padding[2] = 26;
                padding[3] = 26;
                break;
            }
            case SORT: {
                padding[0] = 11;
                padding[1] = 17;
                padding[2] = 17;
                padding[3] = 17;
                break;
            }
            case SORT_BIG: {
                padding[0] = 18;
                padding[1] = 24;
                padding[2] = 24;
                padding[3] = 24;
                break;
            }
            case SORT_SMALL: {
                padding[0] = 11;
                padding[1] = 17;
                padding[2] = 17;
                padding[3] = 17;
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

    @Override
    public int getColor() {
        // DEFAULT when enabled regardless of status, so the base status colours never apply to
        // this button.
        return isEnable() ? ButtonColor.DEFAULT.getColor() : ButtonColor.GRAY.getColor();
    }
}
