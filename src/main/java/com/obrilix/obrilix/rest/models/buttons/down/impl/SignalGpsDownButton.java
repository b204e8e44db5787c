/*
 * Binds the SIGNAL_GPS type to its image, message and padding. Value, percent, enabled state and
 * color come from AbstractDownButton, with green above 50, orange above 25 and red otherwise.
 */
package com.obrilix.obrilix.rest.models.buttons.down.impl;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.down.AbstractDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;

public class SignalGpsDownButton extends AbstractDownButton {

    @Override
    public int[] getPadding() {
        // Three entries share one dimension, and only the third uses a separate right dimension.
        return new int[] {
                R.dimen.down_button_signal_gps_padding,
                R.dimen.down_button_signal_gps_padding,
                R.dimen.down_button_signal_gps_padding_right,
                R.dimen.down_button_signal_gps_padding
        };
    }

    @Override
    public DownButtonType getType() {
        return DownButtonType.SIGNAL_GPS;
    }

    @Override
    public int getImageResource() {
        return R.drawable.down_button_signal_gps;
    }

    @Override
    public int getMessage() {
        return R.string.down_button_signal_gps_message;
    }
}
