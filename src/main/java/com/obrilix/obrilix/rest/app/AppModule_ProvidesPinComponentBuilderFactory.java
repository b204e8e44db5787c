/*
 * Produces a FragmentComponentBuilder for the PIN screen by feeding a PinComponent.Builder into
 * AppModule.providesPinComponentBuilder. create() and the constructor only capture the module and
 * provider. get() calls provideInstance, which asks the provider for a builder on every call and
 * delegates to the static proxy method. The proxy rejects a null result from the module, so get()
 * either returns a value or throws.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.pin.component.PinComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPinComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final AppModule module;

  private final Provider<PinComponent.Builder> builderProvider;

  public AppModule_ProvidesPinComponentBuilderFactory(AppModule module, Provider<PinComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(AppModule module, Provider<PinComponent.Builder> builderProvider) {
    // Called again on every get(); there is no memoisation in this factory.
    return proxyProvidesPinComponentBuilder(module, builderProvider.get());
  }

  public static AppModule_ProvidesPinComponentBuilderFactory create(AppModule module, Provider<PinComponent.Builder> builderProvider) {
    return new AppModule_ProvidesPinComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesPinComponentBuilder(AppModule instance, PinComponent.Builder pinComponentBuilder) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesPinComponentBuilder(pinComponentBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
