/*
 * Produces the FragmentComponentBuilder stored under DelegateFragment in the builder map. get(),
 * provideInstance and the proxy method form one chain: the first supplies the stored module and
 * provider, and the second resolves the provider. The third invokes
 * AppModule.providesDelegateComponentBuilder and ensures the result is not null.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.delegate.component.DelegateComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDelegateComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final AppModule module;

  private final Provider<DelegateComponent.Builder> builderProvider;

  /**
   * Neither argument is checked here, so a null module or provider surfaces only when get() runs.
   */
  public AppModule_ProvidesDelegateComponentBuilderFactory(
      AppModule module, Provider<DelegateComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(
      AppModule module, Provider<DelegateComponent.Builder> builderProvider) {
    return proxyProvidesDelegateComponentBuilder(module, builderProvider.get());
  }

  public static AppModule_ProvidesDelegateComponentBuilderFactory create(
      AppModule module, Provider<DelegateComponent.Builder> builderProvider) {
    return new AppModule_ProvidesDelegateComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesDelegateComponentBuilder(
      AppModule instance, DelegateComponent.Builder builder) {
    // A null from the module method raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesDelegateComponentBuilder(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
