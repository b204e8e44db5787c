/*
 * Dagger factory that builds a MainPagerAdapter through MainModule. get() resolves the listener
 * and resizer from their providers at the moment of the call and passes them to the module method.
 * The static helpers let other code run the same path without holding a factory instance. A null
 * from the module method ends in an exception instead of being returned.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.component;

import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.UpButtonClickListener;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.pages.MainPagerAdapter;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesMainPagerAdapterFactory implements Factory<MainPagerAdapter> {
  private final MainModule module;

  private final Provider<UpButtonClickListener> listenerProvider;

  private final Provider<Resizer> resizerProvider;

  public MainModule_ProvidesMainPagerAdapterFactory(
      MainModule module,
      Provider<UpButtonClickListener> listenerProvider,
      Provider<Resizer> resizerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
    this.resizerProvider = resizerProvider;
  }

  @Override
  public MainPagerAdapter get() {
    // The factory keeps no instance, so each get() fetches both dependencies again and calls the
    // module for a new adapter.
    return provideInstance(module, listenerProvider, resizerProvider);
  }

  public static MainPagerAdapter provideInstance(
      MainModule module,
      Provider<UpButtonClickListener> listenerProvider,
      Provider<Resizer> resizerProvider) {
    return proxyProvidesMainPagerAdapter(
        module, listenerProvider.get(), resizerProvider.get());
  }

  public static MainModule_ProvidesMainPagerAdapterFactory create(
      MainModule module,
      Provider<UpButtonClickListener> listenerProvider,
      Provider<Resizer> resizerProvider) {
    // Only stores the providers; nothing is resolved until get() or provideInstance runs.
    return new MainModule_ProvidesMainPagerAdapterFactory(
        module, listenerProvider, resizerProvider);
  }

  public static MainPagerAdapter proxyProvidesMainPagerAdapter(
      MainModule instance, UpButtonClickListener listener, Resizer resizer) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.providesMainPagerAdapter(listener, resizer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
