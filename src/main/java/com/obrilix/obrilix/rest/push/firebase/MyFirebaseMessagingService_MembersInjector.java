/*
 * Dagger members injector for MyFirebaseMessagingService: it holds one provider per injected
 * field. On each injectMembers call it pulls a value from every provider and writes it into the
 * matching package-visible field of the service. The static create method and the constructor take
 * the providers in the same order, which callers must follow.
 */
package com.obrilix.obrilix.rest.push.firebase;

import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector
        implements MembersInjector<MyFirebaseMessagingService> {
  /**
   * Providers are stored, not resolved, at construction; resolution waits until injectMembers.
   */
  private final Provider<NotificationCenter> mCenterProvider;

  private final Provider<RestRepository> mRepositoryProvider;

  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<BadgeUtils> mBadgeUtilsProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<NotificationCenter> mCenterProvider,
      Provider<RestRepository> mRepositoryProvider,
      Provider<Preferences> mPreferencesProvider,
      Provider<BadgeUtils> mBadgeUtilsProvider) {
    this.mCenterProvider = mCenterProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mBadgeUtilsProvider = mBadgeUtilsProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<NotificationCenter> mCenterProvider,
      Provider<RestRepository> mRepositoryProvider,
      Provider<Preferences> mPreferencesProvider,
      Provider<BadgeUtils> mBadgeUtilsProvider) {
    return new MyFirebaseMessagingService_MembersInjector(mCenterProvider, mRepositoryProvider, mPreferencesProvider, mBadgeUtilsProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Fields are filled in declaration order; each get() may return a new or shared object
    // depending on the binding scope behind its provider.
    injectMCenter(instance, mCenterProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMBadgeUtils(instance, mBadgeUtilsProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so it can be used without providers, and the
   * service fields must stay non-private for this package-level access.
   */
  public static void injectMCenter(MyFirebaseMessagingService instance, NotificationCenter mCenter) {
    instance.mCenter = mCenter;
  }

  public static void injectMRepository(MyFirebaseMessagingService instance,
      RestRepository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMPreferences(MyFirebaseMessagingService instance,
      Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMBadgeUtils(MyFirebaseMessagingService instance, BadgeUtils mBadgeUtils) {
    instance.mBadgeUtils = mBadgeUtils;
  }
}
