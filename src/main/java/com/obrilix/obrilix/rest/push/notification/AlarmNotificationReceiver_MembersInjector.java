/*
 * Dagger members injector for AlarmNotificationReceiver: it keeps one provider for each of the
 * four injected fields. When injectMembers runs, it takes a value from each provider and assigns
 * it through the static setters. The receiver asks its component to inject on every onReceive that
 * passes the result-code check.
 */
package com.obrilix.obrilix.rest.push.notification;

import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmNotificationReceiver_MembersInjector
        implements MembersInjector<AlarmNotificationReceiver> {
  /**
   * Providers are kept unresolved until injectMembers, so each injection gets fresh or scoped
   * objects as the bindings decide.
   */
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<AlarmEventDao> mEventDaoProvider;

  private final Provider<NotificationCenter> mCenterProvider;

  private final Provider<BadgeUtils> mBadgeUtilsProvider;

  public AlarmNotificationReceiver_MembersInjector(
      Provider<Preferences> mPreferencesProvider,
      Provider<AlarmEventDao> mEventDaoProvider,
      Provider<NotificationCenter> mCenterProvider,
      Provider<BadgeUtils> mBadgeUtilsProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mEventDaoProvider = mEventDaoProvider;
    this.mCenterProvider = mCenterProvider;
    this.mBadgeUtilsProvider = mBadgeUtilsProvider;
  }

  public static MembersInjector<AlarmNotificationReceiver> create(
      Provider<Preferences> mPreferencesProvider,
      Provider<AlarmEventDao> mEventDaoProvider,
      Provider<NotificationCenter> mCenterProvider,
      Provider<BadgeUtils> mBadgeUtilsProvider) {
    return new AlarmNotificationReceiver_MembersInjector(mPreferencesProvider, mEventDaoProvider, mCenterProvider, mBadgeUtilsProvider);
  }

  @Override
  public void injectMembers(AlarmNotificationReceiver instance) {
    // Order follows field declaration in the receiver; no setter depends on another.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMEventDao(instance, mEventDaoProvider.get());
    injectMCenter(instance, mCenterProvider.get());
    injectMBadgeUtils(instance, mBadgeUtilsProvider.get());
  }

  /**
   * Static setters assign package-visible fields directly, which keeps the receiver's fields from
   * being private and lets callers inject a single field.
   */
  public static void injectMPreferences(AlarmNotificationReceiver instance,
      Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMEventDao(AlarmNotificationReceiver instance, AlarmEventDao mEventDao) {
    instance.mEventDao = mEventDao;
  }

  public static void injectMCenter(AlarmNotificationReceiver instance,
      NotificationCenter mCenter) {
    instance.mCenter = mCenter;
  }

  public static void injectMBadgeUtils(AlarmNotificationReceiver instance,
      BadgeUtils mBadgeUtils) {
    instance.mBadgeUtils = mBadgeUtils;
  }
}
