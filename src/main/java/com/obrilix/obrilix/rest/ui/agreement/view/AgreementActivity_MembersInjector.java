/*
 * Fills the injectable fields of the agreement activity from three providers. The background
 * listener and dialog helper declared on the base activity are set through that class's injector,
 * and then the presenter field is set. Each provider is asked for a value on every injectMembers
 * call, so the scope of each binding decides whether instances are shared.
 */
package com.obrilix.obrilix.rest.ui.agreement.view;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.AbstractActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.agreement.presenter.AgreementPresenter;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementActivity_MembersInjector
        implements MembersInjector<AgreementActivity> {

    private final Provider<BackgroundUpdateListener> mListenerProvider;
    private final Provider<DialogUtil> mDialogShowerProvider;
    private final Provider<AgreementPresenter> mPresenterProvider;

    public AgreementActivity_MembersInjector(
            final Provider<BackgroundUpdateListener> mListenerProvider,
            final Provider<DialogUtil> mDialogShowerProvider,
            final Provider<AgreementPresenter> mPresenterProvider) {
        this.mListenerProvider = mListenerProvider;
        this.mDialogShowerProvider = mDialogShowerProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AgreementActivity> create(
            final Provider<BackgroundUpdateListener> mListenerProvider,
            final Provider<DialogUtil> mDialogShowerProvider,
            final Provider<AgreementPresenter> mPresenterProvider) {
        return new AgreementActivity_MembersInjector(
                mListenerProvider,
                mDialogShowerProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(final AgreementActivity instance) {
        // Base-class fields are filled first, then the subclass field.
        AbstractActivity_MembersInjector.injectMListener(instance, mListenerProvider.get());
        AbstractActivity_MembersInjector.injectMDialogShower(instance, mDialogShowerProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Writes the package-private field directly, which only works because this class sits in the
     * activity's package.
     */
    public static void injectMPresenter(final AgreementActivity instance,
                                        final AgreementPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
