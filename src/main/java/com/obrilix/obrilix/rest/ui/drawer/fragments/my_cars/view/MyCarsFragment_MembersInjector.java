/*
 * Fills the fragment's presenter and adapter fields from two Providers. injectMembers takes one
 * instance from each Provider per call, presenter first, and writes them straight into the fields,
 * so those fields cannot be private. The static setters let either field be set on its own.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view;

import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter.MyCarsPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.MyCarsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCarsFragment_MembersInjector implements MembersInjector<MyCarsFragment> {
  private final Provider<MyCarsPresenter> mPresenterProvider;

  private final Provider<MyCarsAdapter> mAdapterProvider;

  public MyCarsFragment_MembersInjector(
      Provider<MyCarsPresenter> mPresenterProvider,
      Provider<MyCarsAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MyCarsFragment> create(
      Provider<MyCarsPresenter> mPresenterProvider,
      Provider<MyCarsAdapter> mAdapterProvider) {
    return new MyCarsFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MyCarsFragment instance) {
    // get runs on every injection, so whether each call returns a new presenter depends on how the
    // Provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(MyCarsFragment instance, MyCarsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(MyCarsFragment instance, MyCarsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
