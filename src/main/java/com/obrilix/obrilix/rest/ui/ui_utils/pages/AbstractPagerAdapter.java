/*
 * ViewPager adapter over a list of Pages that subclasses fill through getPages(). For each
 * position, instantiateItem has that page build its view and add it to the container. destroyItem
 * has the page tear the view down and then removes it. The page's view is also the pager's key
 * object, so isViewFromObject compares identity. setButtons splits one flat button list into
 * six-button groups, one group per page.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.pages;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPagerAdapter<P extends Page> extends PagerAdapter {

    private static final String TAG = AbstractPagerAdapter.class.getSimpleName();

    protected List<P> getPages() {
        return mPages;
    }

    private LayoutInflater mInflater;
    private List<P> mPages;
    private Resources mResources;

    public AbstractPagerAdapter(final LayoutInflater inflater, final Resources resources) {
        this.mInflater = inflater;
        this.mResources = resources;
        this.mPages = new ArrayList<>();
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // position indexes mPages directly, so it must be less than getCount().
        View view = mPages.get(position).createView(mInflater, container, mResources);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        mPages.get(position).destroyView();
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    public void setButtons(final List<UpButton> buttons) {
        // A null or empty list leaves every page unchanged.
        if (buttons == null || buttons.isEmpty()){
            return;
        }
        Logger.log(TAG, "setButtons() called with: list = [" + buttons + "]");
        // Always fills exactly two pages of six, so it needs at least 12 buttons and two pages.
        // Example: buttons.get(7) is read at i = 1, j = 1 (1 * 6 + 1) and goes to the second
        // page's second slot.
        for (int i = 0; i < 2; i++) {
            List<UpButton> sublist = new ArrayList<>();
            for (int j = 0; j < 6; j++) {
                sublist.add(buttons.get(i * 6 + j));
            }
            mPages.get(i).setUpButtons(sublist);
        }
    }

    public void notifyPages() {
        Logger.log(TAG, "notifyPages() called");
        for (P page : mPages) {
            page.notifyUpButtons();
        }
    }

    /**
     * Calls destroyView on every page, including pages that have no view bound.
     */
    public void destroy() {
        Logger.log(TAG, "destroy() called");
        for (P page : mPages) {
            page.destroyView();
        }
    }

}
