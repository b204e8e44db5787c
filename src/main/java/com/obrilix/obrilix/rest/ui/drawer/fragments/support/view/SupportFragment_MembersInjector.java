/*
 * Fills the three @Inject fields of SupportFragment from Dagger providers. injectMembers calls
 * get() once on each provider and assigns the results through the static helpers. The helpers
 * write the fields directly, which works because they are package-private and this class lives in
 * the same package.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view;

import com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter.SupportPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.SupportMessagesAdapter;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
    private final Provider<SupportPresenter> mPresenterProvider;

    private final Provider<SupportMessagesAdapter> mAdapterProvider;

    private final Provider<BadgeUtils> mBadgeUtilsProvider;

    public SupportFragment_MembersInjector(
            Provider<SupportPresenter> mPresenterProvider,
            Provider<SupportMessagesAdapter> mAdapterProvider,
            Provider<BadgeUtils> mBadgeUtilsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.mBadgeUtilsProvider = mBadgeUtilsProvider;
    }

    /**
     * Static factory that wraps the three providers in a new injector, equivalent to calling the
     * constructor.
     */
    public static MembersInjector<SupportFragment> create(
            Provider<SupportPresenter> mPresenterProvider,
            Provider<SupportMessagesAdapter> mAdapterProvider,
            Provider<BadgeUtils> mBadgeUtilsProvider) {
        return new SupportFragment_MembersInjector(
                mPresenterProvider, mAdapterProvider, mBadgeUtilsProvider);
    }

    @Override
    public void injectMembers(SupportFragment instance) {
        // Order is presenter, adapter, then badge helper; each provider's get() decides whether
        // the instance is new or shared.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
        injectMBadgeUtils(instance, mBadgeUtilsProvider.get());
    }

    /**
     * Each helper assigns one field and can also be called alone with a value supplied from
     * outside.
     */
    public static void injectMPresenter(SupportFragment instance, SupportPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMAdapter(SupportFragment instance, SupportMessagesAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    public static void injectMBadgeUtils(SupportFragment instance, BadgeUtils mBadgeUtils) {
        instance.mBadgeUtils = mBadgeUtils;
    }
}
