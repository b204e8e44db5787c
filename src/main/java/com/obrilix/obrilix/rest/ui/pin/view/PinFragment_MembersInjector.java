/*
 * Fills PinFragment's two injected fields from providers. injectMembers asks each provider for a
 * value on every call and assigns the presenter first, then the dialog helper. The static inject
 * methods each assign one field directly, which works because both fields are package-private.
 */
package com.obrilix.obrilix.rest.ui.pin.view;

import com.obrilix.obrilix.rest.ui.pin.presenter.PinPresenter;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  private final Provider<PinPresenter> mPresenterProvider;

  private final Provider<DialogUtil> mDialogUtilProvider;

  public PinFragment_MembersInjector(
      Provider<PinPresenter> mPresenterProvider, Provider<DialogUtil> mDialogUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
  }

  public static MembersInjector<PinFragment> create(
      Provider<PinPresenter> mPresenterProvider, Provider<DialogUtil> mDialogUtilProvider) {
    return new PinFragment_MembersInjector(mPresenterProvider, mDialogUtilProvider);
  }

  @Override
  public void injectMembers(PinFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialogUtil(instance, mDialogUtilProvider.get());
  }

  public static void injectMPresenter(PinFragment instance, PinPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialogUtil(PinFragment instance, DialogUtil mDialogUtil) {
    instance.mDialogUtil = mDialogUtil;
  }
}
