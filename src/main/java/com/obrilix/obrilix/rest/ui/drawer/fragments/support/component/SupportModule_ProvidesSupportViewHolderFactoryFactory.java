/*
 * Produces a SupportViewHolderFactory by fetching a Resizer from its provider and passing it to
 * the module's providesSupportViewHolderFactory, which pairs it with the module's Resources. get
 * goes through provideInstance, and the proxy rejects a null result.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.component;

import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.SupportViewHolderFactory;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvidesSupportViewHolderFactoryFactory implements Factory<SupportViewHolderFactory> {
  private final SupportModule module;

  private final Provider<Resizer> resizerProvider;

  public SupportModule_ProvidesSupportViewHolderFactoryFactory(
      SupportModule module, Provider<Resizer> resizerProvider) {
    this.module = module;
    this.resizerProvider = resizerProvider;
  }

  @Override
  public SupportViewHolderFactory get() {
    // Builds a new factory on every call, so reuse for the scoped binding is handled outside this
    // class.
    return provideInstance(module, resizerProvider);
  }

  public static SupportViewHolderFactory provideInstance(
      SupportModule module, Provider<Resizer> resizerProvider) {
    // The Resizer is resolved lazily, once per call.
    return proxyProvidesSupportViewHolderFactory(module, resizerProvider.get());
  }

  public static SupportModule_ProvidesSupportViewHolderFactoryFactory create(
      SupportModule module, Provider<Resizer> resizerProvider) {
    return new SupportModule_ProvidesSupportViewHolderFactoryFactory(module, resizerProvider);
  }

  public static SupportViewHolderFactory proxyProvidesSupportViewHolderFactory(
      SupportModule instance, Resizer resizer) {
    // Throws with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesSupportViewHolderFactory(resizer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
