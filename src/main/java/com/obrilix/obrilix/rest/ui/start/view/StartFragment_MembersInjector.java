/*
 * Fills StartFragment's presenter, dialog helper and updater from three providers. injectMembers
 * asks each provider once per call, in the order presenter, dialog helper, updater. It writes the
 * results straight into the fragment's package-private fields through the static inject methods,
 * and each of those methods can also be called alone to set one field.
 */
package com.obrilix.obrilix.rest.ui.start.view;

import com.obrilix.obrilix.rest.ui.start.presenter.StartPresenter;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;
import com.obrilix.obrilix.rest.utils.updater.Updater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
    private final Provider<StartPresenter> mPresenterProvider;
    private final Provider<DialogUtil> mDialogUtilProvider;
    private final Provider<Updater> mUpdaterProvider;

    public StartFragment_MembersInjector(Provider<StartPresenter> mPresenterProvider, Provider<DialogUtil> mDialogUtilProvider, Provider<Updater> mUpdaterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogUtilProvider = mDialogUtilProvider;
        this.mUpdaterProvider = mUpdaterProvider;
    }

    public static MembersInjector<StartFragment> create(Provider<StartPresenter> mPresenterProvider, Provider<DialogUtil> mDialogUtilProvider, Provider<Updater> mUpdaterProvider) {
        return new StartFragment_MembersInjector(mPresenterProvider, mDialogUtilProvider, mUpdaterProvider);
    }

    @Override
    public void injectMembers(StartFragment instance) {
        // Whether get() returns a new or a shared instance depends on the provider; the injector
        // stores whatever comes back.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialogUtil(instance, mDialogUtilProvider.get());
        injectMUpdater(instance, mUpdaterProvider.get());
    }

    public static void injectMPresenter(StartFragment instance, StartPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectMDialogUtil(StartFragment instance, DialogUtil mDialogUtil) {
        instance.mDialogUtil = mDialogUtil;
    }

    public static void injectMUpdater(StartFragment instance, Updater mUpdater) {
        instance.mUpdater = mUpdater;
    }
}
