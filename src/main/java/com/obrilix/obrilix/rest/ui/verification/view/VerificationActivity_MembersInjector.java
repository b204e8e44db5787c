/*
 * Dagger members injector for the verification activity. It holds providers for the background
 * update listener and the dialog helper. On each injectMembers call it fetches one instance from
 * each and writes them into the activity through the AbstractActivity injector's static setters,
 * because both fields belong to the base class.
 */
package com.obrilix.obrilix.rest.ui.verification.view;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.AbstractActivity_MembersInjector;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationActivity_MembersInjector
        implements MembersInjector<VerificationActivity> {
    private final Provider<BackgroundUpdateListener> mListenerProvider;
    private final Provider<DialogUtil> mDialogShowerProvider;

    public VerificationActivity_MembersInjector(
            Provider<BackgroundUpdateListener> mListenerProvider,
            Provider<DialogUtil> mDialogShowerProvider) {
        this.mListenerProvider = mListenerProvider;
        this.mDialogShowerProvider = mDialogShowerProvider;
    }

    public static MembersInjector<VerificationActivity> create(
            Provider<BackgroundUpdateListener> mListenerProvider,
            Provider<DialogUtil> mDialogShowerProvider) {
        return new VerificationActivity_MembersInjector(mListenerProvider, mDialogShowerProvider);
    }

    @Override
    public void injectMembers(VerificationActivity instance) {
        // Each call asks the providers again, so whether the same instances are reused depends on
        // how the providers are scoped.
        AbstractActivity_MembersInjector.injectMListener(instance, mListenerProvider.get());
        AbstractActivity_MembersInjector.injectMDialogShower(instance, mDialogShowerProvider.get());
    }
}
