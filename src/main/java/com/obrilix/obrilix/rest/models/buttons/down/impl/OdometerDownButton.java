/*
 * Binds the ODOMETER type to its image, explanation message and a single padding dimension used on
 * all four sides. The value and percent are stored by AbstractDownButton, and the color follows
 * its thresholds, so a percent of 51 is green and exactly 50 is orange.
 */
package com.obrilix.obrilix.rest.models.buttons.down.impl;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.down.AbstractDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;

/**
 * Implementation of DownButton interface.
 */
public class OdometerDownButton extends AbstractDownButton {

    @Override
    public int[] getPadding() {
        return new int[] {
                R.dimen.down_button_odometer_padding,
                R.dimen.down_button_odometer_padding,
                R.dimen.down_button_odometer_padding,
                R.dimen.down_button_odometer_padding
        };
    }

    @Override
    public DownButtonType getType() {
        return DownButtonType.ODOMETER;
    }

    @Override
    public int getImageResource() {
        return R.drawable.down_button_odometer;
    }

    @Override
    public int getMessage() {
        return R.string.odometer_explanation;
    }
}
