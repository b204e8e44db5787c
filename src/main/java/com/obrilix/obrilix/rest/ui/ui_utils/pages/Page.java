/*
 * Contract for one pager page: build and tear down its view, receive its button list, and redraw
 * the buttons on request; AbstractPagerAdapter drives these calls.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.pages;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;

import java.util.List;

public interface Page {

    View createView(LayoutInflater inflater,
                    ViewGroup container,
                    Resources resources);

    void destroyView();

    void setUpButtons(List<UpButton> list);

    void notifyUpButtons();

}
