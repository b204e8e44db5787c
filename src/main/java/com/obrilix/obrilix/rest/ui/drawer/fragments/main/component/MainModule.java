/*
 * Dagger module for the main screen that provides the presenter, the pager adapter and the
 * up-button click listener. The demo flag given to the constructor fixes which presenter is built.
 * The listener binding returns that same presenter, so the adapter reports button clicks to the
 * scoped presenter. The inflater and resources are used only to build the adapter.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.component;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainPresenterDemoImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainPresenterImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.UpButtonClickListener;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.pages.MainPagerAdapter;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.Provides;

@dagger.Module
public class MainModule implements FragmentModule {

    private LayoutInflater mInflater;
    private Resources mResources;
    private boolean mIsDemo;

    public MainModule(LayoutInflater inflater, Resources resources, boolean isDemo) {
        mInflater = inflater;
        mResources = resources;
        mIsDemo = isDemo;
    }

    @MainScope
    @Provides
    MainPresenter providesMainPresenter(ObjectManager objectManager) {
        // A true demo flag gives MainPresenterDemoImpl, otherwise MainPresenterImpl; both receive
        // the same ObjectManager.
        if (mIsDemo)
            return new MainPresenterDemoImpl(objectManager);
        else
            return new MainPresenterImpl(objectManager);
    }

    @MainScope
    @Provides
    MainPagerAdapter providesMainPagerAdapter(UpButtonClickListener listener, Resizer resizer) {
        return new MainPagerAdapter(mInflater, mResources, listener, resizer);
    }

    /**
     * This binding has no scope of its own, but it hands back the MainScope presenter, so every
     * listener is that one presenter object.
     */
    @Provides
    UpButtonClickListener providesUpButtonClickListener(MainPresenter presenter) {
        return presenter;
    }
}
