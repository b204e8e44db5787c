/*
 * Dagger module whose two flags, fixed at construction, choose which SettingsPresenter
 * implementation the settings subcomponent receives, each built around the injected ObjectManager.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsPresenterDemoImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsPresenterDrawerImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsPresenterImpl;

import dagger.Provides;

@dagger.Module
public class SettingsModule implements FragmentModule {

    private boolean mIsDrawer;
    private boolean mIsDemo;

    public SettingsModule(boolean isDrawer, boolean isDemo) {
        mIsDrawer = isDrawer;
        mIsDemo = isDemo;
    }

    @Provides
    SettingsPresenter providesSettingsPresenter(ObjectManager objectManager) {
        // Demo takes precedence over drawer: isDemo=true with isDrawer=true yields the demo
        // presenter, which receives the drawer flag itself; only when not in demo does isDrawer
        // choose between the drawer and plain presenters.
        if (mIsDemo) {
            return new SettingsPresenterDemoImpl(objectManager, mIsDrawer);
        } else if (mIsDrawer) {
            return new SettingsPresenterDrawerImpl(objectManager);
        } else {
            return new SettingsPresenterImpl(objectManager);
        }
    }
}
