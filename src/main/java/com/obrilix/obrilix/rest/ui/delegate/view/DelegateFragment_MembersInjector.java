/*
 * Dagger members injector for DelegateFragment. injectMembers takes a presenter from the provider
 * and writes it into the fragment's mPresenter field. That field is package-private, which lets
 * this same-package class set it directly.
 */
package com.obrilix.obrilix.rest.ui.delegate.view;

import com.obrilix.obrilix.rest.ui.delegate.presenter.DelegatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelegateFragment_MembersInjector implements MembersInjector<DelegateFragment> {
  private final Provider<DelegatePresenter> mPresenterProvider;

  public DelegateFragment_MembersInjector(Provider<DelegatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DelegateFragment> create(
      Provider<DelegatePresenter> mPresenterProvider) {
    return new DelegateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DelegateFragment instance) {
    // The provider is asked for a presenter on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A plain field write with no checks, usable on its own by component code.
   */
  public static void injectMPresenter(DelegateFragment instance, DelegatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
