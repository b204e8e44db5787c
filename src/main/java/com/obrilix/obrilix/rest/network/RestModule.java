/*
 * Declares how the REST objects are built and wired: RequestsRepository, with the injected
 * RestApi, EncryptionUtil and Preferences, feeds RestApiHelper. That helper, with Preferences and
 * the BackgroundUpdateListener, feeds RestRepositoryImpl, which with the two button factories and
 * Configs feeds DeviceRepositoryImpl. Every method is @Singleton, so within one component the
 * chain is built once, from the bottom up, and each consumer receives the same instances.
 */
package com.obrilix.obrilix.rest.network;

import com.obrilix.obrilix.network.rest.RestApi;
import com.obrilix.obrilix.rest.factories.DownButtonFactory;
import com.obrilix.obrilix.rest.factories.UpButtonFactory;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.RestRepositoryImpl;
import com.obrilix.obrilix.rest.repositories.device_repository.DeviceRepository;
import com.obrilix.obrilix.rest.repositories.device_repository.DeviceRepositoryImpl;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The REST layer of the older part: one API helper (and so one session), the repository over it
 * and the device repository over that, all shared.
 */
@Module
public class RestModule {

    /**
     * RequestsRepository needs nothing and is built with its no-argument constructor; because it
     * is scoped, the one instance is what the helper below receives.
     */
    @Provides
    @Singleton
    RequestsRepository providesRequestsRepository() {
        return new RequestsRepository();
    }

    @Provides
    @Singleton
    RestApiHelper providesRestApiHelper(RestApi restApi, EncryptionUtil encryption,
                                        Preferences preferences,
                                        RequestsRepository requestsRepository) {
        return new RestApiHelper(restApi, encryption, preferences, requestsRepository);
    }

    /**
     * Returns the implementation under its interface type, so anything that asks for
     * RestRepository gets RestRepositoryImpl; switching implementations only touches this method.
     */
    @Provides
    @Singleton
    RestRepository providesRestRepository(RestApiHelper apiHelper, Preferences preferences,
                                          BackgroundUpdateListener backgroundUpdateListener) {
        return new RestRepositoryImpl(apiHelper, preferences, backgroundUpdateListener);
    }

    /**
     * Depends on RestRepository rather than on the helper, so DeviceRepository sits at the top of
     * the chain and building it first forces the three providers above.
     */
    @Provides
    @Singleton
    DeviceRepository providesDeviceRepository(RestRepository restRepository,
                                              UpButtonFactory upButtonFactory,
                                              DownButtonFactory downButtonFactory,
                                              Configs configs) {
        return new DeviceRepositoryImpl(restRepository, upButtonFactory, downButtonFactory, configs);
    }
}
