/*
 * Fills a SettingsFragment's presenter and configs fields from two providers, taking a new value
 * from each on every injectMembers call. The static inject methods assign each field directly, so
 * they work without an injector instance, and the fields must stay visible within this package.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view;

import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsPresenter;
import com.obrilix.obrilix.rest.utils.configs.Configs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {

    private final Provider<SettingsPresenter> mPresenterProvider;

    private final Provider<Configs> mConfigsProvider;

    public SettingsFragment_MembersInjector(
            Provider<SettingsPresenter> mPresenterProvider,
            Provider<Configs> mConfigsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mConfigsProvider = mConfigsProvider;
    }

    public static MembersInjector<SettingsFragment> create(
            Provider<SettingsPresenter> mPresenterProvider,
            Provider<Configs> mConfigsProvider) {
        return new SettingsFragment_MembersInjector(mPresenterProvider, mConfigsProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // The presenter is assigned before the configs, and each provider's get is called once per
        // injection.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMConfigs(instance, mConfigsProvider.get());
    }

    public static void injectMPresenter(SettingsFragment instance, SettingsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMConfigs(SettingsFragment instance, Configs mConfigs) {
        instance.mConfigs = mConfigs;
    }
}
