/*
 * Binds the SIGNAL_GSM type to its image, message and padding for the down panel, with one padding
 * dimension on all four sides. Value, percent and enabled state are stored by AbstractDownButton,
 * whose getColor makes this item gray when disabled, and otherwise green above 50, orange above 25
 * and red at 25 or less.
 */
package com.obrilix.obrilix.rest.models.buttons.down.impl;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.down.AbstractDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;

public class SignalGsmDownButton extends AbstractDownButton {

    @Override
    public int[] getPadding() {
        return new int[] {
                R.dimen.down_button_signal_gsm_padding,
                R.dimen.down_button_signal_gsm_padding,
                R.dimen.down_button_signal_gsm_padding,
                R.dimen.down_button_signal_gsm_padding
        };
    }

    @Override
    public DownButtonType getType() {
        return  DownButtonType.SIGNAL_GSM;
    }

    @Override
    public int getImageResource() {
        return R.drawable.down_button_signal_gsm;
    }

    @Override
    public int getMessage() {
        return R.string.down_button_signal_gsm_message;
    }
}
