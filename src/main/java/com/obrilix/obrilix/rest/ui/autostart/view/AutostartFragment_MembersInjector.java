/*
 * Fills an AutostartFragment's mPresenter field with a presenter taken from a Provider. Each
 * injectMembers call asks the provider once, so whether the same presenter comes back each time
 * depends on that provider. The static injectMPresenter lets a caller set the field directly with
 * a presenter it already holds.
 */
package com.obrilix.obrilix.rest.ui.autostart.view;

import com.obrilix.obrilix.rest.ui.autostart.presenter.AutostartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutostartFragment_MembersInjector implements MembersInjector<AutostartFragment> {
  private final Provider<AutostartPresenter> mPresenterProvider;

  public AutostartFragment_MembersInjector(Provider<AutostartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutostartFragment> create(Provider<AutostartPresenter> mPresenterProvider) {
    return new AutostartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutostartFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AutostartFragment instance, AutostartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
