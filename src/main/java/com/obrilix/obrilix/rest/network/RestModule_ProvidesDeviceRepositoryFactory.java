/*
 * Produces DeviceRepository for the dependency graph by handing four resolved dependencies to
 * RestModule.providesDeviceRepository. get() delegates to the static provideInstance, which calls
 * each Provider.get(). It then passes the values to proxyProvidesDeviceRepository, which invokes
 * the module and rejects a null result. The static create and proxy methods let callers build the
 * factory or the value without an instance in hand. The factory caches nothing; any
 * single-instance behaviour comes from the @Singleton scope the component applies around it.
 */
package com.obrilix.obrilix.rest.network;

import com.obrilix.obrilix.rest.factories.DownButtonFactory;
import com.obrilix.obrilix.rest.factories.UpButtonFactory;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.device_repository.DeviceRepository;
import com.obrilix.obrilix.rest.utils.configs.Configs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for DeviceRepository. The REST repository, both button factories and the configs are
 * resolved on every get().
 */
public final class RestModule_ProvidesDeviceRepositoryFactory implements Factory<DeviceRepository> {
  /**
   * Kept so that each call goes through the same RestModule object the graph was built with.
   */
  private final RestModule module;

  private final Provider<RestRepository> restRepositoryProvider;

  private final Provider<UpButtonFactory> upButtonFactoryProvider;

  private final Provider<DownButtonFactory> downButtonFactoryProvider;

  private final Provider<Configs> configsProvider;

  public RestModule_ProvidesDeviceRepositoryFactory(RestModule module,
      Provider<RestRepository> restRepositoryProvider,
      Provider<UpButtonFactory> upButtonFactoryProvider,
      Provider<DownButtonFactory> downButtonFactoryProvider, Provider<Configs> configsProvider) {
    this.module = module;
    this.restRepositoryProvider = restRepositoryProvider;
    this.upButtonFactoryProvider = upButtonFactoryProvider;
    this.downButtonFactoryProvider = downButtonFactoryProvider;
    this.configsProvider = configsProvider;
  }

  @Override
  public DeviceRepository get() {
    return provideInstance(module, restRepositoryProvider, upButtonFactoryProvider, downButtonFactoryProvider, configsProvider);
  }

  public static DeviceRepository provideInstance(RestModule module,
      Provider<RestRepository> restRepositoryProvider,
      Provider<UpButtonFactory> upButtonFactoryProvider,
      Provider<DownButtonFactory> downButtonFactoryProvider, Provider<Configs> configsProvider) {
    // The four get() calls run left to right, as Java evaluates arguments. The REST repository,
    // and through it the whole helper chain, is therefore resolved before the button factories and
    // configs; a provider that throws stops the build before the later ones run.
    return proxyProvidesDeviceRepository(module, restRepositoryProvider.get(), upButtonFactoryProvider.get(), downButtonFactoryProvider.get(), configsProvider.get());
  }

  public static RestModule_ProvidesDeviceRepositoryFactory create(RestModule module,
      Provider<RestRepository> restRepositoryProvider,
      Provider<UpButtonFactory> upButtonFactoryProvider,
      Provider<DownButtonFactory> downButtonFactoryProvider, Provider<Configs> configsProvider) {
    return new RestModule_ProvidesDeviceRepositoryFactory(module, restRepositoryProvider, upButtonFactoryProvider, downButtonFactoryProvider, configsProvider);
  }

  public static DeviceRepository proxyProvidesDeviceRepository(RestModule instance,
      RestRepository restRepository, UpButtonFactory upButtonFactory,
      DownButtonFactory downButtonFactory, Configs configs) {
    // The binding is not @Nullable, so Preconditions.checkNotNull turns a null from the module
    // into a NullPointerException carrying this message instead of injecting null into
    // DeviceRepository consumers.
    return Preconditions.checkNotNull(instance.providesDeviceRepository(restRepository, upButtonFactory, downButtonFactory, configs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
