/*
 * Sets HistoryFragment's two @Inject fields from Dagger providers: injectMembers takes one
 * presenter and one adapter and assigns them directly, which is why those fields are not private.
 * The static inject methods make the same assignment with instances already in hand.
 */
package com.obrilix.obrilix.rest.ui.history.view;

import com.obrilix.obrilix.rest.ui.history.presenter.HistoryPresenter;
import com.obrilix.obrilix.rest.ui.history.view.list_adapter.EventRowAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector
        implements MembersInjector<HistoryFragment> {
    private final Provider<HistoryPresenter> mPresenterProvider;
    private final Provider<EventRowAdapter> mAdapterProvider;

    public HistoryFragment_MembersInjector(
            Provider<HistoryPresenter> mPresenterProvider,
            Provider<EventRowAdapter> mAdapterProvider
    ) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<HistoryFragment> create(
            Provider<HistoryPresenter> mPresenterProvider,
            Provider<EventRowAdapter> mAdapterProvider
    ) {
        return new HistoryFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
    }

    /**
     * The presenter is set before the adapter; whether get() returns a new or a shared instance
     * depends on the provider passed to the constructor.
     */
    @Override
    public void injectMembers(HistoryFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
    }

    public static void injectMPresenter(
            HistoryFragment instance,
            HistoryPresenter mPresenter
    ) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMAdapter(
            HistoryFragment instance,
            EventRowAdapter mAdapter
    ) {
        instance.mAdapter = mAdapter;
    }
}
