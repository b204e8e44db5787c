/*
 * Fills the fragment's three injected fields from providers: injectMembers asks each provider for
 * one instance and assigns it through a static setter, presenter first, then adapter, then
 * configs. The static setters can also be called alone to set a single field.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view;

import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarAdapter;
import com.obrilix.obrilix.rest.utils.configs.Configs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChooseCarDialogFragment_MembersInjector implements MembersInjector<ChooseCarDialogFragment> {
  private final Provider<ChooseCarPresenter> mPresenterProvider;

  private final Provider<ChooseCarAdapter> mAdapterProvider;

  private final Provider<Configs> mConfigsProvider;

  public ChooseCarDialogFragment_MembersInjector(
      Provider<ChooseCarPresenter> mPresenterProvider,
      Provider<ChooseCarAdapter> mAdapterProvider,
      Provider<Configs> mConfigsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mConfigsProvider = mConfigsProvider;
  }

  /**
   * Same as the constructor; the providers are stored, not called, until injectMembers runs.
   */
  public static MembersInjector<ChooseCarDialogFragment> create(
      Provider<ChooseCarPresenter> mPresenterProvider,
      Provider<ChooseCarAdapter> mAdapterProvider,
      Provider<Configs> mConfigsProvider) {
    return new ChooseCarDialogFragment_MembersInjector(
        mPresenterProvider, mAdapterProvider, mConfigsProvider);
  }

  @Override
  public void injectMembers(ChooseCarDialogFragment instance) {
    // Each call to injectMembers calls get on all three providers again; whether that yields the
    // same objects depends on their bindings.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMConfigs(instance, mConfigsProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must stay non-private and in this package.
   */
  public static void injectMPresenter(
      ChooseCarDialogFragment instance, ChooseCarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(
      ChooseCarDialogFragment instance, ChooseCarAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMConfigs(
      ChooseCarDialogFragment instance, Configs mConfigs) {
    instance.mConfigs = mConfigs;
  }
}
