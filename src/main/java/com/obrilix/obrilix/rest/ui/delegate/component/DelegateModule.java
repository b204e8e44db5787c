/*
 * Dagger module that binds DelegatePresenter to a DelegatePresenterImpl built from the graph's
 * ObjectManager. The binding is cached per DelegateScope component, so everything injected from
 * one component shares one presenter.
 */
package com.obrilix.obrilix.rest.ui.delegate.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.delegate.presenter.DelegatePresenter;
import com.obrilix.obrilix.rest.ui.delegate.presenter.DelegatePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class DelegateModule
        implements FragmentModule {

    @DelegateScope
    @Provides
    DelegatePresenter providesAutostartPresenter(ObjectManager objectManager) {
        return new DelegatePresenterImpl(objectManager);
    }
}
