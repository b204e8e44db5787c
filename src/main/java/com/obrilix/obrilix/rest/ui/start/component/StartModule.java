/*
 * A Dagger module that keeps the error code passed to its constructor. It hands that code,
 * together with the injected ObjectManager, to the StartPresenterImpl it provides. Within one
 * StartScope component, that presenter is created once and reused.
 */
package com.obrilix.obrilix.rest.ui.start.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.start.presenter.StartPresenter;
import com.obrilix.obrilix.rest.ui.start.presenter.StartPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class StartModule implements FragmentModule {

    private int mError;

    public StartModule(int error) {
        mError = error;
    }

    @Provides
    @StartScope
    StartPresenter providesStartPresenter(ObjectManager objectManager) {
        return new StartPresenterImpl(objectManager, mError);
    }

}
