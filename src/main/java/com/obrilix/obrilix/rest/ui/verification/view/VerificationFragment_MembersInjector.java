/*
 * Dagger members injector for the verification fragment; on each injectMembers call it takes one
 * presenter from its provider and stores it in the fragment's package-private field.
 */
package com.obrilix.obrilix.rest.ui.verification.view;

import com.obrilix.obrilix.rest.ui.verification.presenter.VerificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationFragment_MembersInjector
        implements MembersInjector<VerificationFragment> {
    private final Provider<VerificationPresenter> mPresenterProvider;

    public VerificationFragment_MembersInjector(
            Provider<VerificationPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VerificationFragment> create(
            Provider<VerificationPresenter> mPresenterProvider) {
        return new VerificationFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VerificationFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Writes the field directly, which works because this class is in the same package as the
     * fragment.
     */
    public static void injectMPresenter(
            VerificationFragment instance, VerificationPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
