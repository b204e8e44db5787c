/*
 * Binds the GASOLINE type to its image, explanation message and padding for the down panel. Its
 * padding reuses the free push dimension on all four sides. Color comes from AbstractDownButton:
 * gray when disabled, otherwise green above 50, orange above 25 and red at or below 25.
 */
package com.obrilix.obrilix.rest.models.buttons.down.impl;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.down.AbstractDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;

/**
 * Implementation of DownButton interface.
 */
public class GasolineDownButton extends AbstractDownButton {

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
        return DownButtonType.GASOLINE;
    }

    @Override
    public int getImageResource() {
        return R.drawable.down_button_gasoline;
    }
    @Override
    public int getMessage() {
        return R.string.gasoline_explanation;
    }
}
