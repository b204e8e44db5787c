/*
 * Message for a tap on an enabled long-press button, holding the button, its size and the location
 * array passed to onClick. getParams returns that same array, and getType reads the type from the
 * button on each call.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;

public class MainExplanationObject {
    private UpButton mButton;
    private UpButtonSize mSize;
    private int[] mLocation;

    public MainExplanationObject(UpButton button, UpButtonSize size, int[] location) {
        mButton = button;
        mSize = size;
        mLocation = location;
    }

    public UpButtonType getType() {
        return mButton.getType();
    }

    public UpButton getButton() {
        return mButton;
    }

    public UpButtonSize getSize() {
        return mSize;
    }

    public int[] getParams() {
        return mLocation;
    }
}
