/*
 * Fills a TrackingActivity's injected fields from three providers. injectMembers first sets the
 * two fields declared on AbstractActivity through that class's injector helpers, then sets the
 * presenter. Each field takes a fresh provider.get() call, so whether instances are shared depends
 * on how the providers are bound.
 */
package com.obrilix.obrilix.rest.ui.tracking.view;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.AbstractActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.tracking.presenter.TrackingPresenter;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingActivity_MembersInjector implements MembersInjector<TrackingActivity> {
  private final Provider<BackgroundUpdateListener> mListenerProvider;

  private final Provider<DialogUtil> mDialogShowerProvider;

  private final Provider<TrackingPresenter> mPresenterProvider;

  public TrackingActivity_MembersInjector(
      Provider<BackgroundUpdateListener> mListenerProvider,
      Provider<DialogUtil> mDialogShowerProvider,
      Provider<TrackingPresenter> mPresenterProvider) {
    this.mListenerProvider = mListenerProvider;
    this.mDialogShowerProvider = mDialogShowerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrackingActivity> create(
      Provider<BackgroundUpdateListener> mListenerProvider,
      Provider<DialogUtil> mDialogShowerProvider,
      Provider<TrackingPresenter> mPresenterProvider) {
    return new TrackingActivity_MembersInjector(
        mListenerProvider, mDialogShowerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TrackingActivity instance) {
    AbstractActivity_MembersInjector.injectMListener(instance, mListenerProvider.get());
    AbstractActivity_MembersInjector.injectMDialogShower(instance, mDialogShowerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works because mPresenter in TrackingActivity is not private.
   */
  public static void injectMPresenter(
      TrackingActivity instance, TrackingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
