/*
 * Produces a SupportMessagesAdapter on request by pulling a SupportViewHolderFactory from its
 * provider and handing it to the module's providesSupportMessagesAdapter. get calls the static
 * provideInstance, which resolves the provider. proxyProvidesSupportMessagesAdapter makes the
 * module call and throws if the module returns null.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.component;

import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.SupportMessagesAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.SupportViewHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvidesSupportMessagesAdapterFactory implements Factory<SupportMessagesAdapter> {
  private final SupportModule module;

  private final Provider<SupportViewHolderFactory> factoryProvider;

  public SupportModule_ProvidesSupportMessagesAdapterFactory(
      SupportModule module, Provider<SupportViewHolderFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SupportMessagesAdapter get() {
    // Nothing is cached, so every call yields a new adapter.
    return provideInstance(module, factoryProvider);
  }

  public static SupportMessagesAdapter provideInstance(
      SupportModule module, Provider<SupportViewHolderFactory> factoryProvider) {
    // The provider is resolved on each call, not at construction, so its own scoping decides
    // whether the factory is shared.
    return proxyProvidesSupportMessagesAdapter(module, factoryProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static SupportModule_ProvidesSupportMessagesAdapterFactory create(
      SupportModule module, Provider<SupportViewHolderFactory> factoryProvider) {
    return new SupportModule_ProvidesSupportMessagesAdapterFactory(module, factoryProvider);
  }

  public static SupportMessagesAdapter proxyProvidesSupportMessagesAdapter(
      SupportModule instance, SupportViewHolderFactory factory) {
    // A null adapter fails here with the given message instead of reaching the fragment.
    return Preconditions.checkNotNull(
        instance.providesSupportMessagesAdapter(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
