/*
 * Supplies RequestsRepository to the graph by calling RestModule.providesRequestsRepository
 * through a static proxy that rejects null; with no inputs, it stores only the module.
 */
package com.obrilix.obrilix.rest.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for RequestsRepository. It takes no dependencies, and each get() asks the module for a
 * new instance.
 */
public final class RestModule_ProvidesRequestsRepositoryFactory implements Factory<RequestsRepository> {
  private final RestModule module;

  public RestModule_ProvidesRequestsRepositoryFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public RequestsRepository get() {
    return provideInstance(module);
  }

  /**
   * There are no providers to resolve, so this goes straight to the module call.
   */
  public static RequestsRepository provideInstance(RestModule module) {
    return proxyProvidesRequestsRepository(module);
  }

  public static RestModule_ProvidesRequestsRepositoryFactory create(RestModule module) {
    return new RestModule_ProvidesRequestsRepositoryFactory(module);
  }

  public static RequestsRepository proxyProvidesRequestsRepository(RestModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRequestsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
