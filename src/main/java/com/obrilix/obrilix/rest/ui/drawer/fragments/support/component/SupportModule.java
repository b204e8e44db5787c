/*
 * Supplies the support screen's presenter, view holder factory and messages adapter, using an
 * inflater, resources and a drawer flag fixed at construction. The presenter and view holder
 * factory are SupportScope bindings, so one component holds a single instance of each. The adapter
 * is unscoped, so every request builds a new adapter around that one shared factory.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.component;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter.SupportPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter.SupportPresenterDrawerImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter.SupportPresenterImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.SupportMessagesAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.SupportViewHolderFactory;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.Provides;

@dagger.Module
public class SupportModule implements FragmentModule {

    private LayoutInflater mInflater;
    private Resources mResources;
    /**
     * Picks the presenter implementation and never changes after construction.
     */
    private boolean mIsDrawer;


    public SupportModule(boolean isDrawer, LayoutInflater inflater, Resources resources) {
        mIsDrawer = isDrawer;
        mInflater = inflater;
        mResources = resources;
    }

    @SupportScope
    @Provides
    SupportPresenter providesSupportPresenter(ObjectManager objectManager) {
        // True gives the drawer presenter and false the standard one, and both get the same
        // ObjectManager.
        if (mIsDrawer) {
            return new SupportPresenterDrawerImpl(objectManager);
        } else {
            return new SupportPresenterImpl(objectManager);
        }
    }

    @SupportScope
    @Provides
    SupportViewHolderFactory providesSupportViewHolderFactory(Resizer resizer) {
        return new SupportViewHolderFactory(mResources, resizer);
    }

    /**
     * No scope here, so each injection point receives its own adapter instance.
     */
    @Provides
    SupportMessagesAdapter providesSupportMessagesAdapter(SupportViewHolderFactory factory) {
        return new SupportMessagesAdapter(mInflater, factory);
    }
}
