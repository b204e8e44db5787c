/*
 * Fills this activity's injected fields. The constructor and create only store the three
 * providers. injectMembers then takes one instance from each provider, gives the listener and
 * dialog helper to the base activity's injector, and sets the presenter itself. Nothing is fetched
 * from a provider until injectMembers runs, and every call fetches fresh from all three.
 */
package com.obrilix.obrilix.rest.ui.location_car.view;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.AbstractActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.location_car.presenter.LocationCarPresenter;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationCarActivity_MembersInjector
        implements MembersInjector<LocationCarActivity> {
  private final Provider<BackgroundUpdateListener> mListenerProvider;

  private final Provider<DialogUtil> mDialogShowerProvider;

  private final Provider<LocationCarPresenter> mPresenterProvider;

  public LocationCarActivity_MembersInjector(
      Provider<BackgroundUpdateListener> mListenerProvider,
      Provider<DialogUtil> mDialogShowerProvider,
      Provider<LocationCarPresenter> mPresenterProvider) {
    this.mListenerProvider = mListenerProvider;
    this.mDialogShowerProvider = mDialogShowerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocationCarActivity> create(
      Provider<BackgroundUpdateListener> mListenerProvider,
      Provider<DialogUtil> mDialogShowerProvider,
      Provider<LocationCarPresenter> mPresenterProvider) {
    return new LocationCarActivity_MembersInjector(
        mListenerProvider, mDialogShowerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationCarActivity instance) {
    AbstractActivity_MembersInjector.injectMListener(instance, mListenerProvider.get());
    AbstractActivity_MembersInjector.injectMDialogShower(instance, mDialogShowerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the presenter can be set without an injector instance. It writes the
   * package-private field, which works only because this class shares the activity's package.
   */
  public static void injectMPresenter(
      LocationCarActivity instance, LocationCarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
