/*
 * Message holding the pressed button, emitted for a plain tap or for a finished long press on a
 * PIN-protected button.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;

public class MainButtonClickObject {
    private UpButton mButton;

    public MainButtonClickObject(UpButton button) {
        mButton = button;
    }

    public UpButton getButton() {
        return mButton;
    }
}
