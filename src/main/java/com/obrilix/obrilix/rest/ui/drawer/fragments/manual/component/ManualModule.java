/*
 * Chooses which presenter the manual screen gets. The demo flag given at construction picks either
 * the demo presenter, which needs nothing, or the presenter built on the ObjectManager that the
 * component supplies.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.presenter.ManualPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.presenter.ManualPresenterDemoImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.presenter.ManualPresenterImpl;

import dagger.Provides;

@dagger.Module
public class ManualModule implements FragmentModule {

    /**
     * Fixed at construction; ManualActivity passes the demo extra from its launching intent here.
     */
    private boolean mIsDemo;

    public ManualModule(boolean isDemo) {
        mIsDemo = isDemo;
    }

    /**
     * Under ManualScope the same presenter is reused within one ManualComponent; objectManager is
     * supplied even when the demo branch ignores it.
     */
    @ManualScope
    @Provides
    ManualPresenter providesManualPresenter(ObjectManager objectManager) {
        if (mIsDemo) {
            return new ManualPresenterDemoImpl();
        } else {
            return new ManualPresenterImpl(objectManager);
        }
    }

}
