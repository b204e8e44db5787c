/*
 * The view side of the sort-buttons screen. It starts and stops moving a selected button, with or
 * without saving. It places that button by coordinates, switches the shown page, receives and
 * refreshes button lists, and finds which button on a page lies under a touch point.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view;

import android.util.Pair;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.pages.SortButtonScreen;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.List;

public interface SortButtonsViewContract extends ViewContract, Shower {

    void hideSelectedButton();

    void stopMoving(boolean withSave);

    void startMoving();

    void setSelectedButtonPosition(int X, int Y, boolean saveParams);

    /**
     * This variant also takes the button size and half its width and height alongside the target
     * point.
     */
    void setSelectedButtonPosition(UpButtonSize size, int buttonWidthHalf, int buttonHeightHalf,
                                   int x, int y, boolean saveParams);

    void showPageSelected(int page);

    void setUpButtons(List<UpButton> upButtons);

    void notifyUpButtons();

    /**
     * pos chooses the page; the pair holds the button's index on that page and its screen.
     */
    Pair<Integer, SortButtonScreen> getSelectedUpButtonIndex(int pos, int x, int y);

    void setSortButtons(List<UpButton> upButtons);

}
