/*
 * Dagger provider for the command-result subject: on each get() it first obtains an
 * UpButtonFactory from the injected provider, then asks the module to return that factory's
 * subject, rejecting null.
 */
package com.obrilix.obrilix.rest.factories;

import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class FactoryModule_ProvidesUpButtonSubjectFactory
    implements Factory<Subject<CommandResult>> {
  private final FactoryModule module;

  private final Provider<UpButtonFactory> factoryProvider;

  /**
   * factoryProvider is queried lazily, on every get(), not at construction.
   */
  public FactoryModule_ProvidesUpButtonSubjectFactory(
      FactoryModule module, Provider<UpButtonFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Subject<CommandResult> get() {
    return provideInstance(module, factoryProvider);
  }

  public static Subject<CommandResult> provideInstance(
      FactoryModule module, Provider<UpButtonFactory> factoryProvider) {
    // The provider is resolved here, so the factory dependency is built no earlier than the first
    // subject request.
    return proxyProvidesUpButtonSubject(module, factoryProvider.get());
  }

  public static FactoryModule_ProvidesUpButtonSubjectFactory create(
      FactoryModule module, Provider<UpButtonFactory> factoryProvider) {
    return new FactoryModule_ProvidesUpButtonSubjectFactory(module, factoryProvider);
  }

  public static Subject<CommandResult> proxyProvidesUpButtonSubject(
      FactoryModule instance, UpButtonFactory upButtonFactory) {
    return Preconditions.checkNotNull(
        instance.providesUpButtonSubject(upButtonFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
