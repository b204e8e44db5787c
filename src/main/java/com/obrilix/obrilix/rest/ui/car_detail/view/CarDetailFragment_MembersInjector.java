/*
 * Dagger members injector that fills CarDetailFragment's presenter field. It holds a presenter
 * provider, and injectMembers asks that provider for an instance and writes it straight into the
 * fragment. Injection must run before the fragment uses mPresenter.
 */
package com.obrilix.obrilix.rest.ui.car_detail.view;

import com.obrilix.obrilix.rest.ui.car_detail.presenter.CarDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDetailFragment_MembersInjector implements MembersInjector<CarDetailFragment> {
  private final Provider<CarDetailPresenter> mPresenterProvider;

  public CarDetailFragment_MembersInjector(Provider<CarDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarDetailFragment> create(
      Provider<CarDetailPresenter> mPresenterProvider) {
    return new CarDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarDetailFragment instance) {
    // get() is called on every injection; whether the same presenter comes back depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CarDetailFragment instance, CarDetailPresenter mPresenter) {
    // The field is assigned directly, so it must not be private in CarDetailFragment.
    instance.mPresenter = mPresenter;
  }
}
