package com.obrilix.obrilix.rest.models.buttons;

import com.obrilix.obrilix.R;

/**
 * Types of colors for all types of buttons.
 */

public enum  ButtonColor {
    GREEN(R.color.button_green),
    ORANGE(R.color.button_orange),
    RED(R.color.button_red),
    GRAY(R.color.button_gray),
    BLUE(R.color.button_blue),
    /**
     * DEFAULT carries 0 instead of a color resource ID, so it must not be resolved as a color.
     */
    DEFAULT(0);

    private int mColor;

    /**
     * Constructor
     * @param color Button color
     */
    ButtonColor(final int color) {
        mColor = color;
    }

    /**
     * Got color of button
     * @return The field mColor
     */
    public int getColor() {
        return mColor;
    }
}
