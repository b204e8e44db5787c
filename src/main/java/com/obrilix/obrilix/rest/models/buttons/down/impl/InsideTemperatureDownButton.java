/*
 * Colors the INSIDE_TEMPERATURE item from the temperature text in its value rather than from its
 * percent. The image, message and padding are fixed resources, with one padding dimension on all
 * four sides.
 */
package com.obrilix.obrilix.rest.models.buttons.down.impl;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.ButtonColor;
import com.obrilix.obrilix.rest.models.buttons.down.AbstractDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;

/**
 * Implementation of DownButton interface.
 */
public class InsideTemperatureDownButton extends AbstractDownButton {

    @Override
    public int[] getPadding() {
        return new int[] {
                R.dimen.down_button_inside_temp_padding,
                R.dimen.down_button_inside_temp_padding,
                R.dimen.down_button_inside_temp_padding,
                R.dimen.down_button_inside_temp_padding
        };
    }

    @Override
    public DownButtonType getType() {
        return DownButtonType.INSIDE_TEMPERATURE;
    }

    @Override
    public int getColor() {
        int temp = 0;
        if (!isEnable()) {
            return ButtonColor.GRAY.getColor();
        }
        // Drops the last three characters of the value and parses the rest as an integer. A
        // remainder that is not a whole number, such as a decimal, throws NumberFormatException
        // and falls back to BLUE.
        try {
            temp = Integer.parseInt(getValue().substring(0, getValue().length() - 3));
        } catch (NumberFormatException ex) {
            return ButtonColor.BLUE.getColor();
        }
        // Above 25 is RED, 11 to 25 is GREEN, and 10 or below is BLUE, so a parsed 26 shows red
        // and 10 shows blue.
        if (temp > 25) {
            return ButtonColor.RED.getColor();
        } else if (temp > 10) {
            return ButtonColor.GREEN.getColor();
        } else {
            return ButtonColor.BLUE.getColor();
        }
    }

    @Override
    public int getImageResource() {
        return R.drawable.down_button_inside_temp;
    }

    @Override
    public int getMessage() {
        return R.string.down_button_temperature_message;
    }
}
