/*
 * Fills the injected fields of a ManualActivity. injectMembers first sets the two fields declared
 * on AbstractActivity, the background update listener and the dialog shower, through that class's
 * injector. It then sets mPresenter. Each provider's get() is called once per injection.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.AbstractActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.presenter.ManualPresenter;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualActivity_MembersInjector implements MembersInjector<ManualActivity> {
  private final Provider<BackgroundUpdateListener> mListenerProvider;

  private final Provider<DialogUtil> mDialogShowerProvider;

  private final Provider<ManualPresenter> mPresenterProvider;

  public ManualActivity_MembersInjector(Provider<BackgroundUpdateListener> mListenerProvider,
      Provider<DialogUtil> mDialogShowerProvider,
      Provider<ManualPresenter> mPresenterProvider) {
    this.mListenerProvider = mListenerProvider;
    this.mDialogShowerProvider = mDialogShowerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor; the providers must be given in the order listener, dialog shower,
   * presenter.
   */
  public static MembersInjector<ManualActivity> create(
      Provider<BackgroundUpdateListener> mListenerProvider,
      Provider<DialogUtil> mDialogShowerProvider,
      Provider<ManualPresenter> mPresenterProvider) {
    return new ManualActivity_MembersInjector(mListenerProvider, mDialogShowerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ManualActivity instance) {
    AbstractActivity_MembersInjector.injectMListener(instance, mListenerProvider.get());
    AbstractActivity_MembersInjector.injectMDialogShower(instance, mDialogShowerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is written directly, which works because mPresenter is package-private and this
   * class shares ManualActivity's package.
   */
  public static void injectMPresenter(ManualActivity instance, ManualPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
