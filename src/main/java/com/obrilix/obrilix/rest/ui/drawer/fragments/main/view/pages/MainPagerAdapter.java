/*
 * Supplies a pager with a fixed set of MainPageImpl pages that share one listener and resizer, and
 * passes animation requests to a page by its index.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.pages;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.UpButtonClickListener;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.StartStopAnimationType;
import com.obrilix.obrilix.rest.ui.ui_utils.pages.AbstractPagerAdapter;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

public class MainPagerAdapter extends AbstractPagerAdapter<MainPage> {

    public MainPagerAdapter(LayoutInflater inflater, Resources res, UpButtonClickListener listener, Resizer resizer) {
        super(inflater, res);
        // Two pages are created up front. Each has its own button screens but reports to the same
        // listener.
        int pagerSize = 2;
        for (int i = 0; i < pagerSize; i++) {
            getPages().add(new MainPageImpl(listener, resizer));
        }
    }

    /**
     * Page indexes are positions in getPages(), so only 0 and 1 are valid.
     */
    public void startButtonsAnimation(int page, int buttonScreenNumber) {
        getPages().get(page).startAnimation(buttonScreenNumber);
    }

    public void stopButtonsAnimation(int page) {
        getPages().get(page).stopAnimation();
    }

    public void animateStartStopButton(StartStopAnimationType object, int page, int button) {
        getPages().get(page).animateStartStopButton(object, button);
    }
}
