/*
 * Fills the four injected fields of a DrawerActivity from providers held since construction.
 * injectMembers pulls the presenter, dialog util, resizer and configs in that order, calling each
 * provider's get once per injection, and hands each value to a static setter that assigns the
 * matching field directly. The static setters can also set one field alone. They compile only
 * because the activity's fields are reachable from this package, so those fields cannot be made
 * private.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.view;

import com.obrilix.obrilix.rest.ui.drawer.activity.presenter.DrawerPresenter;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  private final Provider<DrawerPresenter> mPresenterProvider;

  private final Provider<DialogUtil> mDialogUtilProvider;

  private final Provider<Resizer> mResizerProvider;

  private final Provider<Configs> mConfigsProvider;

  public DrawerActivity_MembersInjector(Provider<DrawerPresenter> mPresenterProvider,
      Provider<DialogUtil> mDialogUtilProvider, Provider<Resizer> mResizerProvider,
      Provider<Configs> mConfigsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mResizerProvider = mResizerProvider;
    this.mConfigsProvider = mConfigsProvider;
  }

  /**
   * Has the same effect as the constructor; it neither checks the providers for null nor shares
   * one injector between calls.
   */
  public static MembersInjector<DrawerActivity> create(Provider<DrawerPresenter> mPresenterProvider,
      Provider<DialogUtil> mDialogUtilProvider, Provider<Resizer> mResizerProvider,
      Provider<Configs> mConfigsProvider) {
    return new DrawerActivity_MembersInjector(mPresenterProvider, mDialogUtilProvider, mResizerProvider, mConfigsProvider);
  }

  @Override
  public void injectMembers(DrawerActivity instance) {
    // If a provider throws, fields set by earlier lines stay set and the later ones are left
    // untouched.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialogUtil(instance, mDialogUtilProvider.get());
    injectMResizer(instance, mResizerProvider.get());
    injectMConfigs(instance, mConfigsProvider.get());
  }

  public static void injectMPresenter(DrawerActivity instance, DrawerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialogUtil(DrawerActivity instance, DialogUtil mDialogUtil) {
    instance.mDialogUtil = mDialogUtil;
  }

  public static void injectMResizer(DrawerActivity instance, Resizer mResizer) {
    instance.mResizer = mResizer;
  }

  public static void injectMConfigs(DrawerActivity instance, Configs mConfigs) {
    instance.mConfigs = mConfigs;
  }
}
