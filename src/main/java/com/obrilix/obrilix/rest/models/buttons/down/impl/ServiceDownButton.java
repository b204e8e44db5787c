/*
 * Binds the SERVICE type to its image, maintenance message and padding, and overrides the
 * inherited color thresholds. Value, percent and enabled state are stored by AbstractDownButton.
 */
package com.obrilix.obrilix.rest.models.buttons.down.impl;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.ButtonColor;
import com.obrilix.obrilix.rest.models.buttons.down.AbstractDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;

/**
 * Implementation of DownButton interface.
 */
public class ServiceDownButton extends AbstractDownButton {

    @Override
    public int[] getPadding() {
        // Each side has its own dimension, listed in left, top, right, bottom order.
        return new int[] {
                R.dimen.down_button_service_padding_left,
                R.dimen.down_button_service_padding_top,
                R.dimen.down_button_service_padding_right,
                R.dimen.down_button_service_padding_bottom
        };
    }

    @Override
    public DownButtonType getType() {
        return DownButtonType.SERVICE;
    }

    /**
     * Disabled is gray. Otherwise above 30 is green, 15 to 30 is orange and 14 or below is red, so
     * 15 shows orange and 14 shows red.
     */
    @Override
    public int getColor() {
        if (!isEnable()) {
            return ButtonColor.GRAY.getColor();
        } else if (getPercent() > 30) {
            return ButtonColor.GREEN.getColor();
        } else if (getPercent() > 14) {
            return ButtonColor.ORANGE.getColor();
        } else {
            return ButtonColor.RED.getColor();
        }
    }

    @Override
    public int getImageResource() {
        return R.drawable.down_button_service;
    }

    @Override
    public int getMessage() {
        return R.string.down_button_maintenance_message;
    }
}
