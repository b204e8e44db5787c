/*
 * Dagger module that supplies the sort-buttons presenter and pager adapter, holding the
 * LayoutInflater and Resources that the adapter needs. Because its constructor takes arguments,
 * the caller must build it and hand it to the component builder.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.component;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.sort_buttons.presenter.SortButtonsPresenter;
import com.obrilix.obrilix.rest.ui.sort_buttons.presenter.SortButtonsPresenterImpl;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.pages.SortButtonsPagerAdapter;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.Provides;

@dagger.Module
public class SortButtonsModule implements FragmentModule {
    private LayoutInflater mInflater;
    private Resources mResources;

    public SortButtonsModule(LayoutInflater inflater, Resources resources) {
        mInflater = inflater;
        mResources = resources;
    }

    /**
     * Scoped, so one presenter per component instance is shared by every injection point.
     */
    @SortButtonsScope
    @Provides
    SortButtonsPresenter providesSortLabelsPresenter(ObjectManager objectManager) {
        return new SortButtonsPresenterImpl(objectManager);
    }

    /**
     * The adapter gets the inflater and resources captured at construction plus the Resizer from
     * the graph; it is likewise made once per component instance.
     */
    @SortButtonsScope
    @Provides
    SortButtonsPagerAdapter providesSortButtonsPagerAdapter(Resizer resizer) {
        return new SortButtonsPagerAdapter(mInflater, mResources, resizer);
    }
}
