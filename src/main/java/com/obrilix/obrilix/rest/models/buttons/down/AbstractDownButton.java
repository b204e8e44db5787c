package com.obrilix.obrilix.rest.models.buttons.down;

import com.obrilix.obrilix.rest.models.buttons.ButtonColor;

/**
 * Parent class of all type of down buttons.
 */
public abstract class AbstractDownButton implements DownButton {
    private boolean isEnable;
    private int mPercent;
    private String mValue;

    /**
     * Determines if the button is clickable.
     * @return The value of field isEnable
     */
    @Override
    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Sets the button of active or inactive
     * @param isEnable Whether the button is active
     */
    @Override
    public void setEnable(final boolean isEnable) {
        this.isEnable = isEnable;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    @Override
    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public int getPercent() {
        return mPercent;
    }

    @Override
    public void setPercent(final int percent) {
        mPercent = percent;
        // Negative percents are stored as 0. There is no upper bound, so values above 100 are kept
        // as given.
        if (percent < 0) {
            mPercent = 0;
        }
    }

    @Override
    public int getColor() {
        // A disabled button is gray whatever the percent. The limits are strict: 50 gives orange
        // and 51 gives green; 25 gives red and 26 gives orange.
        if (!isEnable()) {
            return ButtonColor.GRAY.getColor();
        } else if (getPercent() > 50) {
            return ButtonColor.GREEN.getColor();
        } else if (getPercent() > 25) {
            return ButtonColor.ORANGE.getColor();
        } else {
            return ButtonColor.RED.getColor();
        }
    }
}
