/*
 * Binds the LABEL type to its image and message resources and pads it with the inside temperature
 * dimension on all four sides. Enabled state, value and percent are stored by AbstractDownButton,
 * whose getColor also decides this item's color from the percent.
 */
package com.obrilix.obrilix.rest.models.buttons.down.impl;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.down.AbstractDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;

public class LabelDownButton extends AbstractDownButton {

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
        return DownButtonType.LABEL;
    }

    @Override
    public int getImageResource() {
        return R.drawable.down_button_label;
    }

    @Override
    public int getMessage() {
        return R.string.down_button_label;
    }
}
