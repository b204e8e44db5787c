/*
 * A page of sort buttons that can dim its first button and find the button under a point.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view.pages;

import android.util.Pair;

import com.obrilix.obrilix.rest.ui.ui_utils.pages.Page;

public interface SortButtonsPage extends Page {

    void setNotEnableFirstButton();

    Pair<Integer, SortButtonScreen> getSelectedUpButtonIndex(int x, int y);

}
