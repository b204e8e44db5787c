/*
 * Applies the same pattern to the History screen: on every get(), this Factory obtains a
 * HistoryComponent.Builder from its provider, passes it through
 * AppModule.providesHistoryComponentBuilder, and returns it typed as FragmentComponentBuilder. Its
 * static members let the path run either with a provider (provideInstance) or with a ready builder
 * (the proxy method), and the last step null-checks what the module returned.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.history.component.HistoryComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesHistoryComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final AppModule module;

  private final Provider<HistoryComponent.Builder> builderProvider;

  public AppModule_ProvidesHistoryComponentBuilderFactory(
      AppModule module, Provider<HistoryComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {
    return provideInstance(module, builderProvider);
  }

  /**
   * The provider is resolved once per call, so repeated get() calls can yield distinct builders
   * when the provider creates a new one each time.
   */
  public static FragmentComponentBuilder provideInstance(
      AppModule module, Provider<HistoryComponent.Builder> builderProvider) {
    return proxyProvidesHistoryComponentBuilder(module, builderProvider.get());
  }

  public static AppModule_ProvidesHistoryComponentBuilderFactory create(
      AppModule module, Provider<HistoryComponent.Builder> builderProvider) {
    return new AppModule_ProvidesHistoryComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesHistoryComponentBuilder(
      AppModule instance, HistoryComponent.Builder builder) {
    return Preconditions.checkNotNull(
        instance.providesHistoryComponentBuilder(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
