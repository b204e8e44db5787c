/*
 * Dagger members injector that writes the fragment's two @Inject fields straight into its
 * package-visible fields. injectMembers gets a value from each provider on every call, so each
 * fragment receives whatever its provider supplies at that time. The static inject methods let
 * generated component code set one field at a time.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.loading;

import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.utils.configs.Configs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingDialogFragment_MembersInjector implements MembersInjector<LoadingDialogFragment> {
  private final Provider<BackgroundUpdateListener> mBackgroundUpdateListenerProvider;

  private final Provider<Configs> mConfigsProvider;

  public LoadingDialogFragment_MembersInjector(
      Provider<BackgroundUpdateListener> mBackgroundUpdateListenerProvider,
      Provider<Configs> mConfigsProvider) {
    this.mBackgroundUpdateListenerProvider = mBackgroundUpdateListenerProvider;
    this.mConfigsProvider = mConfigsProvider;
  }

  public static MembersInjector<LoadingDialogFragment> create(
      Provider<BackgroundUpdateListener> mBackgroundUpdateListenerProvider,
      Provider<Configs> mConfigsProvider) {
    return new LoadingDialogFragment_MembersInjector(
        mBackgroundUpdateListenerProvider, mConfigsProvider);
  }

  @Override
  public void injectMembers(LoadingDialogFragment instance) {
    // Sets the listener first and then the configs; the two fields do not depend on each other.
    injectMBackgroundUpdateListener(instance, mBackgroundUpdateListenerProvider.get());
    injectMConfigs(instance, mConfigsProvider.get());
  }

  public static void injectMBackgroundUpdateListener(
      LoadingDialogFragment instance,
      BackgroundUpdateListener mBackgroundUpdateListener) {
    instance.mBackgroundUpdateListener = mBackgroundUpdateListener;
  }

  public static void injectMConfigs(LoadingDialogFragment instance, Configs mConfigs) {
    instance.mConfigs = mConfigs;
  }
}
