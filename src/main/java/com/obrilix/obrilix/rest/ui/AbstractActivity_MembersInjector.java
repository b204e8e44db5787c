/*
 * Fills the two @Inject fields of AbstractActivity, mListener and mDialogShower, from Dagger
 * providers. The constructor or create() stores the providers. Each injectMembers call asks each
 * provider for a value and passes it to a static setter. The setters write the package-private
 * fields directly, so this class must stay in AbstractActivity's package.
 */
package com.obrilix.obrilix.rest.ui;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractActivity_MembersInjector implements MembersInjector<AbstractActivity> {
  private final Provider<BackgroundUpdateListener> mListenerProvider;
  private final Provider<DialogUtil> mDialogShowerProvider;

  public AbstractActivity_MembersInjector(
      Provider<BackgroundUpdateListener> mListenerProvider,
      Provider<DialogUtil> mDialogShowerProvider) {
    this.mListenerProvider = mListenerProvider;
    this.mDialogShowerProvider = mDialogShowerProvider;
  }

  public static MembersInjector<AbstractActivity> create(
      Provider<BackgroundUpdateListener> mListenerProvider,
      Provider<DialogUtil> mDialogShowerProvider) {
    return new AbstractActivity_MembersInjector(mListenerProvider, mDialogShowerProvider);
  }

  @Override
  public void injectMembers(AbstractActivity instance) {
    injectMListener(instance, mListenerProvider.get());
    injectMDialogShower(instance, mDialogShowerProvider.get());
  }

  public static void injectMListener(AbstractActivity instance, BackgroundUpdateListener mListener) {
    instance.mListener = mListener;
  }

  public static void injectMDialogShower(AbstractActivity instance, DialogUtil mDialogShower) {
    instance.mDialogShower = mDialogShower;
  }
}
