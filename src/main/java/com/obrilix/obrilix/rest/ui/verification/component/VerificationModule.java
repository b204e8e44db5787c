/*
 * Dagger module that carries the user id given to its constructor into the verification presenter,
 * which it builds from the graph's ObjectManager. VerificationScope makes that one presenter per
 * component.
 */
package com.obrilix.obrilix.rest.ui.verification.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.verification.presenter.VerificationPresenter;
import com.obrilix.obrilix.rest.ui.verification.presenter.VerificationPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class VerificationModule implements FragmentModule {

    private int mUserId;

    public VerificationModule(int userId) {
        this.mUserId = userId;
    }

    @Provides
    @VerificationScope
    VerificationPresenter providesVerificationPresenter(ObjectManager objectManager) {
        return new VerificationPresenterImpl(objectManager, mUserId);
    }

}
