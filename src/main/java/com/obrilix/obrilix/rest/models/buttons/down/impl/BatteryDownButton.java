/*
 * Binds the BATTERY type to its image, popup message and padding resources for the down panel,
 * using one padding dimension on all four sides. Value, percent, enabled state and color come from
 * AbstractDownButton, so the color follows its shared thresholds: above 50 green, above 25 orange,
 * otherwise red.
 */
package com.obrilix.obrilix.rest.models.buttons.down.impl;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.down.AbstractDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;

/**
 * Implementation of DownButton interface.
 */
public class BatteryDownButton extends AbstractDownButton {

    @Override
    public int[] getPadding() {
        return new int[] {
                R.dimen.down_button_battery_padding,
                R.dimen.down_button_battery_padding,
                R.dimen.down_button_battery_padding,
                R.dimen.down_button_battery_padding
        };
    }

    @Override
    public DownButtonType getType() {
        return DownButtonType.BATTERY;
    }

    @Override
    public int getImageResource() {
        return R.drawable.down_button_battery;
    }

    @Override
    public int getMessage() {
        return R.string.down_button_voltage_message;
    }
}
