/*
 * Dagger MembersInjector for AlarmDialogFragment. It holds one Provider per @Inject field, and
 * injectMembers takes a value from each and writes it into the fragment's package-private field.
 * AlarmDialogFragment.onCreate reaches this through the app component before it uses any of those
 * fields. The static inject methods set one field each, with no null checks.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm;

import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter.AlarmEventAdapter;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmDialogFragment_MembersInjector implements MembersInjector<AlarmDialogFragment> {
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<Configs> mConfigsProvider;

  private final Provider<AlarmEventDao> mAlarmEventDaoProvider;

  private final Provider<AlarmEventAdapter> mAdapterProvider;

  private final Provider<AlarmSubject> mAlarmSubjectProvider;

  private final Provider<BadgeUtils> mBadgeUtilsProvider;

  /**
   * The parameter order differs from the field order in the fragment, so callers must pass the
   * providers in this order.
   */
  public AlarmDialogFragment_MembersInjector(Provider<Preferences> mPreferencesProvider,
      Provider<Configs> mConfigsProvider, Provider<AlarmEventDao> mAlarmEventDaoProvider,
      Provider<AlarmEventAdapter> mAdapterProvider, Provider<AlarmSubject> mAlarmSubjectProvider,
      Provider<BadgeUtils> mBadgeUtilsProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mConfigsProvider = mConfigsProvider;
    this.mAlarmEventDaoProvider = mAlarmEventDaoProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mAlarmSubjectProvider = mAlarmSubjectProvider;
    this.mBadgeUtilsProvider = mBadgeUtilsProvider;
  }

  /**
   * Same as the constructor, with the same parameter order.
   */
  public static MembersInjector<AlarmDialogFragment> create(
      Provider<Preferences> mPreferencesProvider, Provider<Configs> mConfigsProvider,
      Provider<AlarmEventDao> mAlarmEventDaoProvider,
      Provider<AlarmEventAdapter> mAdapterProvider, Provider<AlarmSubject> mAlarmSubjectProvider,
      Provider<BadgeUtils> mBadgeUtilsProvider) {
    return new AlarmDialogFragment_MembersInjector(mPreferencesProvider, mConfigsProvider, mAlarmEventDaoProvider, mAdapterProvider, mAlarmSubjectProvider, mBadgeUtilsProvider);
  }

  @Override
  public void injectMembers(AlarmDialogFragment instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMConfigs(instance, mConfigsProvider.get());
    injectMAlarmEventDao(instance, mAlarmEventDaoProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMAlarmSubject(instance, mAlarmSubjectProvider.get());
    injectMBadgeUtils(instance, mBadgeUtilsProvider.get());
  }

  /**
   * A direct field write works because the fragment's fields are package-private and this class is
   * in the same package.
   */
  public static void injectMPreferences(AlarmDialogFragment instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMConfigs(AlarmDialogFragment instance, Configs mConfigs) {
    instance.mConfigs = mConfigs;
  }

  public static void injectMAlarmEventDao(AlarmDialogFragment instance,
      AlarmEventDao mAlarmEventDao) {
    instance.mAlarmEventDao = mAlarmEventDao;
  }

  public static void injectMAdapter(AlarmDialogFragment instance, AlarmEventAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMAlarmSubject(AlarmDialogFragment instance,
      AlarmSubject mAlarmSubject) {
    instance.mAlarmSubject = mAlarmSubject;
  }

  public static void injectMBadgeUtils(AlarmDialogFragment instance, BadgeUtils mBadgeUtils) {
    instance.mBadgeUtils = mBadgeUtils;
  }
}
