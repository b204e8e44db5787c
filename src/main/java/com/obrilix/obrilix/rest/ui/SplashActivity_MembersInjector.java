/*
 * Implements Dagger's MembersInjector for SplashActivity. It keeps one Provider per injected
 * field, and injectMembers asks each provider for a value and writes it into the matching field.
 * The static inject methods set single fields, and they assign directly, so those fields must stay
 * non-private and the class must stay in the activity's package.
 */
package com.obrilix.obrilix.rest.ui;

import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;
import com.obrilix.obrilix.rest.utils.root.RootUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Each provider decides whether get() returns a shared or a new instance. This class adds no
   * caching of its own.
   */
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<RootUtil> mRootUtilProvider;

  private final Provider<DialogUtil> mDialogUtilProvider;

  private final Provider<Configs> mConfigsProvider;

  public SplashActivity_MembersInjector(
      Provider<Preferences> mPreferencesProvider,
      Provider<RootUtil> mRootUtilProvider,
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<Configs> mConfigsProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mRootUtilProvider = mRootUtilProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mConfigsProvider = mConfigsProvider;
  }

  /**
   * This static factory just forwards to the constructor, so it can be used where a
   * MembersInjector is expected.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<Preferences> mPreferencesProvider,
      Provider<RootUtil> mRootUtilProvider,
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<Configs> mConfigsProvider) {
    return new SplashActivity_MembersInjector(
        mPreferencesProvider, mRootUtilProvider, mDialogUtilProvider, mConfigsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each provider's get() runs once per injectMembers call, in field order: preferences, root
    // check, dialogs, then configs.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMRootUtil(instance, mRootUtilProvider.get());
    injectMDialogUtil(instance, mDialogUtilProvider.get());
    injectMConfigs(instance, mConfigsProvider.get());
  }

  public static void injectMPreferences(
      SplashActivity instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMRootUtil(
      SplashActivity instance, RootUtil mRootUtil) {
    instance.mRootUtil = mRootUtil;
  }

  public static void injectMDialogUtil(
      SplashActivity instance, DialogUtil mDialogUtil) {
    instance.mDialogUtil = mDialogUtil;
  }

  public static void injectMConfigs(
      SplashActivity instance, Configs mConfigs) {
    instance.mConfigs = mConfigs;
  }
}
