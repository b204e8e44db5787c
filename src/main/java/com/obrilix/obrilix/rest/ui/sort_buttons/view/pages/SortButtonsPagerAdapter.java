/*
 * A pager adapter holding two sort-button pages, both created in the constructor. The first page
 * has its first button dimmed. Hit-testing is passed to the page at the given position.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view.pages;

import android.content.res.Resources;
import android.util.Pair;
import android.view.LayoutInflater;

import com.obrilix.obrilix.rest.ui.ui_utils.pages.AbstractPagerAdapter;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

public class SortButtonsPagerAdapter extends AbstractPagerAdapter<SortButtonsPage> {

    public SortButtonsPagerAdapter(LayoutInflater inflater, Resources resources, Resizer resizer) {
        super(inflater, resources);
        for (int i = 0; i < 2; i++) {
            SortButtonsPageImpl page = new SortButtonsPageImpl(resizer);
            if (i == 0) {
                page.setNotEnableFirstButton();
            }
            getPages().add(page);
        }
    }

    /**
     * pos must index one of the pages, so 0 or 1.
     */
    public Pair<Integer, SortButtonScreen> getSelectedUpButtonIndex(int pos, int x, int y) {
        return getPages().get(pos).getSelectedUpButtonIndex(x, y);
    }

}
