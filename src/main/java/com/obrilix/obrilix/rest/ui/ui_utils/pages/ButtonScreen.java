/*
 * Contract for one button slot: take an UpButton, redraw its view, release it, and hold an int
 * params array.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.pages;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;

public interface ButtonScreen {

    void setButton(final UpButton button);

    void notifyView();

    void destroy();

    int[] getParams();

    void setParams(final int[] params);
}
