/*
 * Dagger factory that assembles an ObjectManager from fifteen collaborators: three repositories, a
 * background update listener, an updater, a presenter facade, configs and preferences, two DAOs,
 * brand and fingerprint utilities, and three UI factories. Each instance keeps one provider per
 * collaborator. get() hands those providers to provideInstance, which resolves every one and calls
 * the ObjectManager constructor. create() only stores providers and resolves nothing, and
 * newObjectManager() skips providers for callers that already hold the instances.
 */
package com.obrilix.obrilix.rest;

import com.obrilix.obrilix.rest.factories.DownButtonFactory;
import com.obrilix.obrilix.rest.factories.DrawerFragmentFactory;
import com.obrilix.obrilix.rest.factories.UpButtonFactory;
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.network.RequestsRepository;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.device_repository.DeviceRepository;
import com.obrilix.obrilix.rest.utils.brands.BrandsUtil;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.facade.PresenterFacade;
import com.obrilix.obrilix.rest.utils.fingerprint.FingerprintUtils;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;
import com.obrilix.obrilix.rest.utils.updater.Updater;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so the component can request
 * an ObjectManager through get(); no instance is cached here, so each get() builds a new one.
 */
public final class ObjectManager_Factory implements Factory<ObjectManager> {
  /**
   * The fifteen provider fields are final and set once in the constructor. Their order mirrors the
   * ObjectManager constructor parameters and is the order used in every method below.
   */
  private final Provider<RestRepository> restRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider;

  private final Provider<Updater> updaterProvider;

  private final Provider<PresenterFacade> presenterFacadeProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RoomSupportMessageDao> messageDaoProvider;

  private final Provider<AlarmEventDao> alarmEventDaoProvider;

  private final Provider<BrandsUtil> brandsUtilProvider;

  private final Provider<FingerprintUtils> fingerprintUtilsProvider;

  private final Provider<DownButtonFactory> downButtonFactoryProvider;

  private final Provider<UpButtonFactory> upButtonFactoryProvider;

  private final Provider<DrawerFragmentFactory> drawerFragmentFactoryProvider;

  /**
   * Stores the providers as given, with no null checks and no resolution, so constructing the
   * factory creates no dependencies; a null provider fails only later, when get() reaches it.
   */
  public ObjectManager_Factory(
      Provider<RestRepository> restRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider,
      Provider<Updater> updaterProvider,
      Provider<PresenterFacade> presenterFacadeProvider,
      Provider<Configs> configsProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RoomSupportMessageDao> messageDaoProvider,
      Provider<AlarmEventDao> alarmEventDaoProvider,
      Provider<BrandsUtil> brandsUtilProvider,
      Provider<FingerprintUtils> fingerprintUtilsProvider,
      Provider<DownButtonFactory> downButtonFactoryProvider,
      Provider<UpButtonFactory> upButtonFactoryProvider,
      Provider<DrawerFragmentFactory> drawerFragmentFactoryProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.backgroundUpdateListenerProvider = backgroundUpdateListenerProvider;
    this.updaterProvider = updaterProvider;
    this.presenterFacadeProvider = presenterFacadeProvider;
    this.configsProvider = configsProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.alarmEventDaoProvider = alarmEventDaoProvider;
    this.brandsUtilProvider = brandsUtilProvider;
    this.fingerprintUtilsProvider = fingerprintUtilsProvider;
    this.downButtonFactoryProvider = downButtonFactoryProvider;
    this.upButtonFactoryProvider = upButtonFactoryProvider;
    this.drawerFragmentFactoryProvider = drawerFragmentFactoryProvider;
  }

  /**
   * get() passes this instance's providers to the static provideInstance, so both ways of building
   * the object share one piece of construction code.
   */
  @Override
  public ObjectManager get() {
    return provideInstance(
        restRepositoryProvider,
        deviceRepositoryProvider,
        requestsRepositoryProvider,
        backgroundUpdateListenerProvider,
        updaterProvider,
        presenterFacadeProvider,
        configsProvider,
        preferencesProvider,
        messageDaoProvider,
        alarmEventDaoProvider,
        brandsUtilProvider,
        fingerprintUtilsProvider,
        downButtonFactoryProvider,
        upButtonFactoryProvider,
        drawerFragmentFactoryProvider);
  }

  /**
   * Static, so it can be used without a factory instance; it takes providers rather than values,
   * so every dependency is resolved inside this call.
   */
  public static ObjectManager provideInstance(
      Provider<RestRepository> restRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider,
      Provider<Updater> updaterProvider,
      Provider<PresenterFacade> presenterFacadeProvider,
      Provider<Configs> configsProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RoomSupportMessageDao> messageDaoProvider,
      Provider<AlarmEventDao> alarmEventDaoProvider,
      Provider<BrandsUtil> brandsUtilProvider,
      Provider<FingerprintUtils> fingerprintUtilsProvider,
      Provider<DownButtonFactory> downButtonFactoryProvider,
      Provider<UpButtonFactory> upButtonFactoryProvider,
      Provider<DrawerFragmentFactory> drawerFragmentFactoryProvider) {
    // Providers are resolved left to right in argument order, so the rest repository comes first
    // and the drawer fragment factory last. If, for example, the tenth provider throws, the first
    // nine have already been resolved, the rest are not, and no ObjectManager is created. Each
    // call resolves all fifteen again, so whether dependencies are shared between ObjectManagers
    // depends only on the providers' own scoping.
    return new ObjectManager(
        restRepositoryProvider.get(),
        deviceRepositoryProvider.get(),
        requestsRepositoryProvider.get(),
        backgroundUpdateListenerProvider.get(),
        updaterProvider.get(),
        presenterFacadeProvider.get(),
        configsProvider.get(),
        preferencesProvider.get(),
        messageDaoProvider.get(),
        alarmEventDaoProvider.get(),
        brandsUtilProvider.get(),
        fingerprintUtilsProvider.get(),
        downButtonFactoryProvider.get(),
        upButtonFactoryProvider.get(),
        drawerFragmentFactoryProvider.get());
  }

  /**
   * Static entry point for building the factory; it forwards to the constructor in the same
   * parameter order.
   */
  public static ObjectManager_Factory create(
      Provider<RestRepository> restRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider,
      Provider<Updater> updaterProvider,
      Provider<PresenterFacade> presenterFacadeProvider,
      Provider<Configs> configsProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RoomSupportMessageDao> messageDaoProvider,
      Provider<AlarmEventDao> alarmEventDaoProvider,
      Provider<BrandsUtil> brandsUtilProvider,
      Provider<FingerprintUtils> fingerprintUtilsProvider,
      Provider<DownButtonFactory> downButtonFactoryProvider,
      Provider<UpButtonFactory> upButtonFactoryProvider,
      Provider<DrawerFragmentFactory> drawerFragmentFactoryProvider) {
    // No provider is touched here, so creating the factory is cheap and building the dependencies
    // waits until get().
    return new ObjectManager_Factory(
        restRepositoryProvider,
        deviceRepositoryProvider,
        requestsRepositoryProvider,
        backgroundUpdateListenerProvider,
        updaterProvider,
        presenterFacadeProvider,
        configsProvider,
        preferencesProvider,
        messageDaoProvider,
        alarmEventDaoProvider,
        brandsUtilProvider,
        fingerprintUtilsProvider,
        downButtonFactoryProvider,
        upButtonFactoryProvider,
        drawerFragmentFactoryProvider);
  }

  /**
   * Builds an ObjectManager directly from collaborators that are already resolved, bypassing
   * providers entirely; nothing is resolved lazily, and the caller supplies every argument.
   */
  public static ObjectManager newObjectManager(
      RestRepository restRepository,
      DeviceRepository deviceRepository,
      RequestsRepository requestsRepository,
      BackgroundUpdateListener backgroundUpdateListener,
      Updater updater,
      PresenterFacade presenterFacade,
      Configs configs,
      Preferences preferences,
      RoomSupportMessageDao messageDao,
      AlarmEventDao alarmEventDao,
      BrandsUtil brandsUtil,
      FingerprintUtils fingerprintUtils,
      DownButtonFactory downButtonFactory,
      UpButtonFactory upButtonFactory,
      DrawerFragmentFactory drawerFragmentFactory) {
    // Arguments reach the constructor in the same order that provideInstance uses, so both paths
    // build equivalent objects from the same inputs.
    return new ObjectManager(
        restRepository,
        deviceRepository,
        requestsRepository,
        backgroundUpdateListener,
        updater,
        presenterFacade,
        configs,
        preferences,
        messageDao,
        alarmEventDao,
        brandsUtil,
        fingerprintUtils,
        downButtonFactory,
        upButtonFactory,
        drawerFragmentFactory);
  }
}
