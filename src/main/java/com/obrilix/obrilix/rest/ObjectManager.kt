/*
 * Gathers app-wide collaborators into one Dagger singleton, so a caller can reach them through a
 * single injected object instead of injecting each one separately. It bundles the REST, device and
 * request repositories, background update handling, the updater, presenter facade, configuration,
 * preferences and Room DAOs, brand and fingerprint helpers, and the UI factories. It also owns a
 * subject that broadcasts drawer commands.
 */
package com.obrilix.obrilix.rest

import android.util.Pair

import com.obrilix.obrilix.rest.factories.DownButtonFactory
import com.obrilix.obrilix.rest.factories.DrawerFragmentFactory
import com.obrilix.obrilix.rest.factories.UpButtonFactory
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao
import com.obrilix.obrilix.rest.network.RequestsRepository
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener
import com.obrilix.obrilix.rest.repositories.RestRepository
import com.obrilix.obrilix.rest.repositories.device_repository.DeviceRepository
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType
import com.obrilix.obrilix.rest.utils.brands.BrandsUtil
import com.obrilix.obrilix.rest.utils.configs.Configs
import com.obrilix.obrilix.rest.utils.facade.PresenterFacade
import com.obrilix.obrilix.rest.utils.fingerprint.FingerprintUtils
import com.obrilix.obrilix.rest.utils.preferences.Preferences
import com.obrilix.obrilix.rest.utils.updater.Updater

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Each dependency is exposed as a public val, so anyone who holds this object can use any of them
 * directly.
 */
@Singleton
class ObjectManager @Inject constructor(
        val restRepository: RestRepository,
        val deviceRepository: DeviceRepository,
        val requestsRepository: RequestsRepository,
        val backgroundUpdateListener: BackgroundUpdateListener,
        val updater: Updater,
        val presenterFacade: PresenterFacade,
        val configs: Configs,
        val preferences: Preferences,
        val messageDao: RoomSupportMessageDao,
        val alarmEventDao: AlarmEventDao,
        val brandsUtil: BrandsUtil,
        val fingerprintUtils: FingerprintUtils,
        val downButtonFactory: DownButtonFactory,
        val upButtonFactory: UpButtonFactory,
        val drawerFragmentFactory: DrawerFragmentFactory
) {
    /**
     * A PublishSubject delivers each drawer command, paired with an untyped payload, only to
     * observers subscribed at that moment, and earlier commands are not replayed. Calls to onNext
     * from several threads at once are not serialised.
     */
    val drawerCommandTypeSubject: Subject<Pair<DrawerCommandType, Any>> = PublishSubject.create()
}
