/*
 * Fills the presenter, pager adapter and resizer fields of a SortButtonsFragment from three
 * providers given at construction. Each injectMembers call takes a fresh value from every
 * provider, in the order presenter, adapter, resizer, and writes it through the matching static
 * helper. The helpers assign the package-private fields directly, which is why this class shares
 * the fragment's package.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view;

import com.obrilix.obrilix.rest.ui.sort_buttons.presenter.SortButtonsPresenter;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.pages.SortButtonsPagerAdapter;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortButtonsFragment_MembersInjector implements MembersInjector<SortButtonsFragment> {
  private final Provider<SortButtonsPresenter> mPresenterProvider;

  private final Provider<SortButtonsPagerAdapter> mAdapterProvider;

  private final Provider<Resizer> mResizerProvider;

  public SortButtonsFragment_MembersInjector(
      Provider<SortButtonsPresenter> mPresenterProvider,
      Provider<SortButtonsPagerAdapter> mAdapterProvider,
      Provider<Resizer> mResizerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mResizerProvider = mResizerProvider;
  }

  public static MembersInjector<SortButtonsFragment> create(
      Provider<SortButtonsPresenter> mPresenterProvider,
      Provider<SortButtonsPagerAdapter> mAdapterProvider,
      Provider<Resizer> mResizerProvider) {
    return new SortButtonsFragment_MembersInjector(mPresenterProvider, mAdapterProvider, mResizerProvider);}

  @Override
  public void injectMembers(SortButtonsFragment instance) {
    // A provider that throws leaves this field unset and stops the later fields from being filled
    // in.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMResizer(instance, mResizerProvider.get());
  }

  public static void injectMPresenter(SortButtonsFragment instance,
                                      SortButtonsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(SortButtonsFragment instance,
                                    SortButtonsPagerAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMResizer(SortButtonsFragment instance, Resizer mResizer) {
    instance.mResizer = mResizer;
  }
}
