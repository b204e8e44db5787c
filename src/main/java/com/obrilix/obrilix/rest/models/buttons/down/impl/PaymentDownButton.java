/*
 * Binds the PAYMENT type to its image, balance message and padding, and replaces the inherited
 * color rule with lower thresholds. Value, percent and enabled state are stored by
 * AbstractDownButton, and setPercent there raises a negative percent to 0 before this check sees
 * it.
 */
package com.obrilix.obrilix.rest.models.buttons.down.impl;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.ButtonColor;
import com.obrilix.obrilix.rest.models.buttons.down.AbstractDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;

/**
 * Implementation of DownButton interface.
 */
public class PaymentDownButton extends AbstractDownButton {
    private static final String TAG = PaymentDownButton.class.getSimpleName();

    @Override
    public int[] getPadding() {
        return new int[] {
                R.dimen.down_button_payment_padding,
                R.dimen.down_button_payment_padding,
                R.dimen.down_button_payment_padding,
                R.dimen.down_button_payment_padding
        };
    }

    @Override
    public DownButtonType getType() {
        return DownButtonType.PAYMENT;
    }

    /**
     * Disabled is gray. Otherwise above 30 is green, 11 to 30 is orange and 10 or below is red, so
     * a percent of 20 is orange here but would be red under the inherited rule.
     */
    @Override
    public int getColor() {
        if (!isEnable()) {
            return ButtonColor.GRAY.getColor();
        } else if (getPercent() > 30) {
            return ButtonColor.GREEN.getColor();
        } else if (getPercent() > 10) {
            return ButtonColor.ORANGE.getColor();
        } else {
            return ButtonColor.RED.getColor();
        }
    }

    @Override
    public int getImageResource() {
        return R.drawable.down_button_payment;
    }

    @Override
    public int getMessage() {
        return R.string.down_button_balance_message;
    }
}
