/*
 * Builds the choose-car view-holder factory for Dagger from the module, a presenter provider and a
 * resizer provider. get delegates to provideInstance, which fetches the presenter and then the
 * resizer. It passes both to proxyProvidesChooseCarViewHolderFactory, which calls the module and
 * throws NullPointerException on a null result. No instance is kept here, so repeated calls to get
 * reach the module each time.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component;

import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarViewHolderFactory;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseCarModule_ProvidesChooseCarViewHolderFactoryFactory implements Factory<ChooseCarViewHolderFactory> {
  private final ChooseCarModule module;

  private final Provider<ChooseCarPresenter> presenterProvider;

  private final Provider<Resizer> resizerProvider;

  public ChooseCarModule_ProvidesChooseCarViewHolderFactoryFactory(ChooseCarModule module,
      Provider<ChooseCarPresenter> presenterProvider, Provider<Resizer> resizerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.resizerProvider = resizerProvider;
  }

  @Override
  public ChooseCarViewHolderFactory get() {
    return provideInstance(module, presenterProvider, resizerProvider);
  }

  public static ChooseCarViewHolderFactory provideInstance(ChooseCarModule module,
      Provider<ChooseCarPresenter> presenterProvider, Provider<Resizer> resizerProvider) {
    // The presenter is fetched before the resizer, so if the presenter provider throws, the
    // resizer provider is never called.
    return proxyProvidesChooseCarViewHolderFactory(module, presenterProvider.get(), resizerProvider.get());
  }

  public static ChooseCarModule_ProvidesChooseCarViewHolderFactoryFactory create(
      ChooseCarModule module, Provider<ChooseCarPresenter> presenterProvider,
      Provider<Resizer> resizerProvider) {
    // Has the same effect as the constructor; none of the three arguments is checked for null.
    return new ChooseCarModule_ProvidesChooseCarViewHolderFactoryFactory(module, presenterProvider, resizerProvider);
  }

  public static ChooseCarViewHolderFactory proxyProvidesChooseCarViewHolderFactory(
      ChooseCarModule instance, ChooseCarPresenter presenter, Resizer resizer) {
    // The module adds its own inflater and resources to the two arguments given here.
    return Preconditions.checkNotNull(instance.providesChooseCarViewHolderFactory(presenter, resizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
