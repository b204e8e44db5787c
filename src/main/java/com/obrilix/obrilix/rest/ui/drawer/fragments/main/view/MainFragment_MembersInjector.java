/*
 * Sets MainFragment's five @Inject fields from providers. injectMembers calls get() on each
 * provider once per injection and writes the result straight into the fragment's field; the static
 * inject methods each set a single field on their own. The fields are filled in declaration order:
 * presenter, pager adapter, configs, resizer, badge utils.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view;

import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.pages.MainPagerAdapter;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<MainPagerAdapter> mPagerAdapterProvider;

  private final Provider<Configs> mConfigsProvider;

  private final Provider<Resizer> mResizerProvider;

  private final Provider<BadgeUtils> mBadgeUtilsProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public MainFragment_MembersInjector(
      Provider<MainPresenter> mPresenterProvider,
      Provider<MainPagerAdapter> mPagerAdapterProvider,
      Provider<Configs> mConfigsProvider,
      Provider<Resizer> mResizerProvider,
      Provider<BadgeUtils> mBadgeUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
    this.mConfigsProvider = mConfigsProvider;
    this.mResizerProvider = mResizerProvider;
    this.mBadgeUtilsProvider = mBadgeUtilsProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds.
   */
  public static MembersInjector<MainFragment> create(
      Provider<MainPresenter> mPresenterProvider,
      Provider<MainPagerAdapter> mPagerAdapterProvider,
      Provider<Configs> mConfigsProvider,
      Provider<Resizer> mResizerProvider,
      Provider<BadgeUtils> mBadgeUtilsProvider) {
      return new MainFragment_MembersInjector(
          mPresenterProvider,
          mPagerAdapterProvider,
          mConfigsProvider,
          mResizerProvider,
          mBadgeUtilsProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // A value is fetched on every injection, so whether the fragment gets a new object or a shared
    // one depends on each provider.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPagerAdapter(instance, mPagerAdapterProvider.get());
    injectMConfigs(instance, mConfigsProvider.get());
    injectMResizer(instance, mResizerProvider.get());
    injectMBadgeUtils(instance, mBadgeUtilsProvider.get());
  }

  public static void injectMPresenter(MainFragment instance, MainPresenter mPresenter) {
    // Direct field writes like this one need the fields to be visible from this package, which is
    // why they are not private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMPagerAdapter(MainFragment instance, MainPagerAdapter mPagerAdapter) {
    instance.mPagerAdapter = mPagerAdapter;
  }

  public static void injectMConfigs(MainFragment instance, Configs mConfigs) {
    instance.mConfigs = mConfigs;
  }

  public static void injectMResizer(MainFragment instance, Resizer mResizer) {
    instance.mResizer = mResizer;
  }

  public static void injectMBadgeUtils(MainFragment instance, BadgeUtils mBadgeUtils) {
    instance.mBadgeUtils = mBadgeUtils;
  }
}
