/*
 * Declares how the dependency graph builds the app's shared helpers and two Room databases. Each
 * method gets its inputs as parameters that the graph fills from other bindings. Configs from
 * providesConfigs feeds Resizer and NotificationCenter, Preferences feeds PresenterFacade, and
 * each database feeds its own DAO binding. Methods marked @Singleton run at most once per
 * component, while the two DAO methods are unscoped and run on every injection.
 */
package com.obrilix.obrilix.rest.utils;

import android.content.Context;

import androidx.room.Room;

import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDatabase;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.models.support_messages.room.SupportMessagesDatabase;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.utils.brands.BrandsUtil;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;
import com.obrilix.obrilix.rest.utils.facade.PresenterFacade;
import com.obrilix.obrilix.rest.utils.fingerprint.FingerprintUtils;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;
import com.obrilix.obrilix.rest.utils.root.RootUtil;
import com.obrilix.obrilix.rest.utils.updater.Updater;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilsModule
{
    @Singleton
    @Provides
    Preferences providesPreferences(Context context)
    {
        return new Preferences(context);
    }

    /**
     * Wraps the static Configs.get() accessor instead of constructing, so whatever object that
     * accessor returns is the one injected wherever Configs is needed.
     */
    @Singleton
    @Provides
    Configs providesConfigs()
    {
        return (Configs.get());
    }

    @Singleton
    @Provides
    FingerprintUtils providesFingerprintUtils(Context context)
    {
        return new FingerprintUtils(context);
    }

    @Singleton
    @Provides
    DialogUtil providesDialogUtil()
    {
        return new DialogUtil();
    }

    @Singleton
    @Provides
    RootUtil providesRootUtil()
    {
        return new RootUtil();
    }

    @Singleton
    @Provides
    EncryptionUtil providesEncryption()
    {
        return new EncryptionUtil();
    }

    @Singleton
    @Provides
    BrandsUtil providesBrandsUtil(Context context)
    {
        return new BrandsUtil(context);
    }

    /**
     * Takes Configs from the graph, so the Resizer receives the same object that providesConfigs
     * returned for this component.
     */
    @Singleton
    @Provides
    Resizer providesResizer(Configs configs)
    {
        return new Resizer(configs);
    }

    @Singleton
    @Provides
    Updater providesUpdater(Context context)
    {
        return new Updater(context);
    }

    @Singleton
    @Provides
    NotificationCenter providesNotificationCenter(Configs configs)
    {
        return new NotificationCenter(configs);
    }

    @Provides
    @Singleton
    SupportMessagesDatabase providesSupportMessagesDatabase(Context context)
    {
        return Room.databaseBuilder(context,
                SupportMessagesDatabase.class, "undelivered_messages")
                .build();
    }

    /**
     * Unscoped: every injection asks the single database for its DAO again, and the graph does not
     * cache the result.
     */
    @Provides
    RoomSupportMessageDao providesRoomSupportMessageDao(SupportMessagesDatabase database)
    {
        return database.getSupportMessageDao();
    }

    /**
     * Receives the singleton Preferences from providesPreferences together with a
     * BackgroundUpdateListener and hands both to the facade.
     */
    @Provides
    @Singleton
    PresenterFacade providesPresenterFacade(Preferences preferences, BackgroundUpdateListener backgroundUpdateListener)
    {
        return new PresenterFacade(preferences, backgroundUpdateListener);
    }

    /**
     * A second, separate Room database stored under the name alarm_events, built once per
     * component.
     */
    @Provides
    @Singleton
    AlarmEventDatabase providesAlarmEventDatabase(Context context)
    {
        return Room.databaseBuilder(context, AlarmEventDatabase.class, "alarm_events")
                .build();
    }

    @Provides
    AlarmEventDao providesAlarmEventDao(AlarmEventDatabase database)
    {
        return database.getAlarmEventDao();
    }
}
