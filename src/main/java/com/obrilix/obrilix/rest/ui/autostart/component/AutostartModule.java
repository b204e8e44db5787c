/*
 * Supplies the autostart presenter, built from the shared object manager, to the autostart
 * subcomponent.
 */
package com.obrilix.obrilix.rest.ui.autostart.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.autostart.presenter.AutostartPresenter;
import com.obrilix.obrilix.rest.ui.autostart.presenter.AutostartPresenterImpl;

import dagger.Provides;

@dagger.Module
public class AutostartModule implements FragmentModule {

    /**
     * Scoped, so one presenter is reused for the life of a single subcomponent instance.
     */
    @AutostartScope
    @Provides
    AutostartPresenter providesAutostartPresenter(final ObjectManager manager) {
        return new AutostartPresenterImpl(manager);
    }
}
