/*
 * Builds ObjectManager, which depends on fifteen collaborators: three repositories, a background
 * update listener, an updater, a presenter facade, configs, preferences, two DAOs, brand and
 * fingerprint utilities, and three UI factories. The factory holds one provider for each
 * collaborator. get() forwards all of them to provideInstance, which resolves each one and calls
 * the ObjectManager constructor. create builds the factory from providers. newObjectManager skips
 * providers entirely for callers that already hold the instances. Every path ends in the same
 * fifteen-argument constructor, with the arguments in the same order.
 */
package com.obrilix.obrilix.repository;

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

@SuppressWarnings("unchecked")
public final class ObjectManager_Factory implements Factory<ObjectManager> {
    /**
     * The providers are stored without being resolved. Building this factory therefore creates
     * none of the repositories, DAOs or utilities behind them; that happens only when get() or
     * provideInstance runs.
     */
    private final Provider<RestRepository> restRepositoryProvider;

    private final Provider<DeviceRepository> deviceRepositoryProvider;

    private final Provider<RequestsRepository> requestsRepositoryProvider;

    private final Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider;

    private final Provider<Updater> updaterProvider;

    private final Provider<PresenterFacade> presenterFacadeProvider;

    private final Provider<Configs> configsProvider;

    private final Provider<Preferences> preferencesProvider;

    /**
     * Both DAO providers are kept alongside the others and resolved in the same single pass as
     * everything else, with no special handling.
     */
    private final Provider<RoomSupportMessageDao> messageDaoProvider;

    private final Provider<AlarmEventDao> alarmEventDaoProvider;

    private final Provider<BrandsUtil> brandsUtilProvider;

    private final Provider<FingerprintUtils> fingerprintUtilsProvider;

    /**
     * The three UI factories come last in every parameter list, matching their position in the
     * ObjectManager constructor.
     */
    private final Provider<DownButtonFactory> downButtonFactoryProvider;

    private final Provider<UpButtonFactory> upButtonFactoryProvider;

    private final Provider<DrawerFragmentFactory> drawerFragmentFactoryProvider;

    /**
     * Only assigns references. Every parameter has a distinct type, so a reordered argument here
     * or in create fails to compile instead of silently mixing up dependencies.
     */
    public ObjectManager_Factory(Provider<RestRepository> restRepositoryProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<RequestsRepository> requestsRepositoryProvider,
            Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider,
            Provider<Updater> updaterProvider, Provider<PresenterFacade> presenterFacadeProvider,
            Provider<Configs> configsProvider, Provider<Preferences> preferencesProvider,
            Provider<RoomSupportMessageDao> messageDaoProvider,
            Provider<AlarmEventDao> alarmEventDaoProvider, Provider<BrandsUtil> brandsUtilProvider,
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

    @Override
    public ObjectManager get() {
        // Passes the stored providers through unchanged and in declaration order. The static
        // provideInstance does all the resolution work, so get() adds no state or caching of its
        // own.
        return provideInstance(restRepositoryProvider, deviceRepositoryProvider,
                requestsRepositoryProvider, backgroundUpdateListenerProvider, updaterProvider, presenterFacadeProvider, configsProvider, preferencesProvider, messageDaoProvider, alarmEventDaoProvider, brandsUtilProvider, fingerprintUtilsProvider, downButtonFactoryProvider, upButtonFactoryProvider, drawerFragmentFactoryProvider);
    }

    public static ObjectManager provideInstance(
            Provider<RestRepository> restRepositoryProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<RequestsRepository> requestsRepositoryProvider,
            Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider,
            Provider<Updater> updaterProvider, Provider<PresenterFacade> presenterFacadeProvider,
            Provider<Configs> configsProvider, Provider<Preferences> preferencesProvider,
            Provider<RoomSupportMessageDao> messageDaoProvider,
            Provider<AlarmEventDao> alarmEventDaoProvider, Provider<BrandsUtil> brandsUtilProvider,
            Provider<FingerprintUtils> fingerprintUtilsProvider,
            Provider<DownButtonFactory> downButtonFactoryProvider,
            Provider<UpButtonFactory> upButtonFactoryProvider,
            Provider<DrawerFragmentFactory> drawerFragmentFactoryProvider) {
        // Resolves the providers from left to right, restRepository first and
        // drawerFragmentFactory last. If one provider throws, those before it have already been
        // resolved and those after it never are. Each call resolves all fifteen again and
        // constructs a new ObjectManager. Whether the resolved collaborators are shared between
        // calls depends only on the providers passed in.
        return new ObjectManager(restRepositoryProvider.get(), deviceRepositoryProvider.get(), requestsRepositoryProvider.get(), backgroundUpdateListenerProvider.get(), updaterProvider.get(), presenterFacadeProvider.get(), configsProvider.get(), preferencesProvider.get(), messageDaoProvider.get(), alarmEventDaoProvider.get(), brandsUtilProvider.get(), fingerprintUtilsProvider.get(), downButtonFactoryProvider.get(), upButtonFactoryProvider.get(), drawerFragmentFactoryProvider.get());
    }

    /**
     * Static entry point that wraps the given providers in a new factory. It does the same as the
     * constructor and resolves nothing.
     */
    public static ObjectManager_Factory create(
            Provider<RestRepository> restRepositoryProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<RequestsRepository> requestsRepositoryProvider,
            Provider<BackgroundUpdateListener> backgroundUpdateListenerProvider,
            Provider<Updater> updaterProvider, Provider<PresenterFacade> presenterFacadeProvider,
            Provider<Configs> configsProvider, Provider<Preferences> preferencesProvider,
            Provider<RoomSupportMessageDao> messageDaoProvider,
            Provider<AlarmEventDao> alarmEventDaoProvider, Provider<BrandsUtil> brandsUtilProvider,
            Provider<FingerprintUtils> fingerprintUtilsProvider,
            Provider<DownButtonFactory> downButtonFactoryProvider,
            Provider<UpButtonFactory> upButtonFactoryProvider,
            Provider<DrawerFragmentFactory> drawerFragmentFactoryProvider) {
        return new ObjectManager_Factory(restRepositoryProvider, deviceRepositoryProvider, requestsRepositoryProvider, backgroundUpdateListenerProvider, updaterProvider, presenterFacadeProvider, configsProvider, preferencesProvider, messageDaoProvider, alarmEventDaoProvider, brandsUtilProvider, fingerprintUtilsProvider, downButtonFactoryProvider, upButtonFactoryProvider, drawerFragmentFactoryProvider);
    }

    /**
     * Uses already resolved instances and calls the constructor directly, without providers or
     * per-call resolution. The argument order must stay aligned with ObjectManager's constructor.
     */
    public static ObjectManager newObjectManager(RestRepository restRepository,
            DeviceRepository deviceRepository, RequestsRepository requestsRepository,
            BackgroundUpdateListener backgroundUpdateListener, Updater updater,
            PresenterFacade presenterFacade, Configs configs, Preferences preferences,
            RoomSupportMessageDao messageDao, AlarmEventDao alarmEventDao, BrandsUtil brandsUtil,
            FingerprintUtils fingerprintUtils, DownButtonFactory downButtonFactory,
            UpButtonFactory upButtonFactory, DrawerFragmentFactory drawerFragmentFactory) {
        return new ObjectManager(restRepository, deviceRepository, requestsRepository, backgroundUpdateListener, updater, presenterFacade, configs, preferences, messageDao, alarmEventDao, brandsUtil, fingerprintUtils, downButtonFactory, upButtonFactory, drawerFragmentFactory);
    }
}
