/*
 * Turns the percent held by AbstractDownButton into a numbered image and a color for the FREE_PUSH
 * item. Because setPercent raises negative input to 0, the percent is never negative. Both
 * getImageResource and getColor read the percent on each call, so a new percent shows the next
 * time either is asked.
 */
package com.obrilix.obrilix.rest.models.buttons.down.impl;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.ButtonColor;
import com.obrilix.obrilix.rest.models.buttons.down.AbstractDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;

/**
 * Implementation of DownButton interface.
 */
public class FreePushDownButton extends AbstractDownButton {

    @Override
    public int getImageResource() {
        // Only exact multiples of ten from 10 to 100 pick a numbered image, so 40 gives number_4,
        // while 45, 0 or anything above 100 falls to number_0.
        switch (getPercent()) {
            case 10:
                return R.drawable.number_1;
            case 20:
                return R.drawable.number_2;
            case 30:
                return R.drawable.number_3;
            case 40:
                return R.drawable.number_4;
            case 50:
                return R.drawable.number_5;
            case 60:
                return R.drawable.number_6;
            case 70:
                return R.drawable.number_7;
            case 80:
                return R.drawable.number_8;
            case 90:
                return R.drawable.number_9;
            case 100:
                return R.drawable.number_10;
            default:
                return R.drawable.number_0;
        }
    }

    @Override
    public int[] getPadding() {
        return new int[] {
                R.dimen.down_button_free_push_padding,
                R.dimen.down_button_free_push_padding,
                R.dimen.down_button_free_push_padding,
                R.dimen.down_button_free_push_padding
        };
    }

    @Override
    public DownButtonType getType() {
        return DownButtonType.FREE_PUSH;
    }

    /**
     * Uses stricter thresholds than the inherited rule: 81 and up is green, 41 to 80 orange, and
     * 40 or less red. For example, 80 shows orange even though its image is number_8. A disabled
     * button is gray whatever its percent.
     */
    @Override
    public int getColor() {
        if (!isEnable()) {
            return ButtonColor.GRAY.getColor();
        } else if (getPercent() > 80) {
            return ButtonColor.GREEN.getColor();
        } else if (getPercent() > 40) {
            return ButtonColor.ORANGE.getColor();
        } else {
            return ButtonColor.RED.getColor();
        }
    }

    @Override
    public int getMessage() {
        return R.string.down_button_free_push;
    }
}
