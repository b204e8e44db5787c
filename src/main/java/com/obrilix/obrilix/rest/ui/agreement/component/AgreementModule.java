/*
 * Chooses which AgreementPresenter the agreement screen gets, using two flags fixed at
 * construction. Demo mode needs no ObjectManager.
 */
package com.obrilix.obrilix.rest.ui.agreement.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.agreement.presenter.AgreementPresenter;
import com.obrilix.obrilix.rest.ui.agreement.presenter.AgreementPresenterDemoImpl;
import com.obrilix.obrilix.rest.ui.agreement.presenter.AgreementPresenterImpl;
import com.obrilix.obrilix.rest.ui.agreement.presenter.AgreementPresenterStartImpl;

import dagger.Provides;

@dagger.Module
public class AgreementModule implements FragmentModule {

    private boolean mIsStart;
    private boolean mIsDemo;

    public AgreementModule(boolean isStart, boolean isDemo)  {
        mIsStart = isStart;
        mIsDemo = isDemo;
    }

    /**
     * This binding is scoped, so one presenter instance is shared within a single
     * AgreementComponent.
     */
    @AgreementScope
    @Provides
    AgreementPresenter providesAgreementPresenter(final ObjectManager objectManager) {
        // Demo takes precedence over start. For example, isStart true and isDemo true yields
        // AgreementPresenterDemoImpl, and the objectManager argument is ignored.
        if (mIsDemo) {
            return new AgreementPresenterDemoImpl();
        }
        if (mIsStart) {
            return new AgreementPresenterStartImpl(objectManager);
        } else {
            return new AgreementPresenterImpl(objectManager);
        }
    }
}
