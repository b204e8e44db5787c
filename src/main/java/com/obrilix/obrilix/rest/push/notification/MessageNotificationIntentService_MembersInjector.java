/*
 * Dagger members injector for MessageNotificationIntentService: it keeps one provider per injected
 * field, resolves them when injectMembers runs and assigns the values through static setters that
 * write the package-visible fields. The service asks its component to inject in onCreate, so every
 * field is set before onHandleIntent uses the DAO, repository, notification center or configs.
 */
package com.obrilix.obrilix.rest.push.notification;

import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageNotificationIntentService_MembersInjector
        implements MembersInjector<MessageNotificationIntentService> {
  /**
   * Providers are stored unresolved; each injectMembers call takes a value from every one, fresh
   * or shared as the binding scope decides.
   */
  private final Provider<RoomSupportMessageDao> mMessageDaoProvider;

  private final Provider<RestRepository> mRepositoryProvider;

  private final Provider<NotificationCenter> mCenterProvider;

  private final Provider<Configs> mConfigsProvider;

  public MessageNotificationIntentService_MembersInjector(
      Provider<RoomSupportMessageDao> mMessageDaoProvider,
      Provider<RestRepository> mRepositoryProvider,
      Provider<NotificationCenter> mCenterProvider,
      Provider<Configs> mConfigsProvider) {
    this.mMessageDaoProvider = mMessageDaoProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mCenterProvider = mCenterProvider;
    this.mConfigsProvider = mConfigsProvider;
  }

  /**
   * Parameter order is DAO, repository, notification center, configs, and must match the
   * constructor's.
   */
  public static MembersInjector<MessageNotificationIntentService> create(
      Provider<RoomSupportMessageDao> mMessageDaoProvider,
      Provider<RestRepository> mRepositoryProvider,
      Provider<NotificationCenter> mCenterProvider,
      Provider<Configs> mConfigsProvider) {
    return new MessageNotificationIntentService_MembersInjector(mMessageDaoProvider, mRepositoryProvider, mCenterProvider, mConfigsProvider);
  }

  @Override
  public void injectMembers(MessageNotificationIntentService instance) {
    // Order is declaration order in the service; the setters are independent.
    injectMMessageDao(instance, mMessageDaoProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMCenter(instance, mCenterProvider.get());
    injectMConfigs(instance, mConfigsProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the target field cannot be private and a
   * single field can be injected on its own.
   */
  public static void injectMMessageDao(MessageNotificationIntentService instance,
      RoomSupportMessageDao mMessageDao) {
    instance.mMessageDao = mMessageDao;
  }

  public static void injectMRepository(MessageNotificationIntentService instance,
      RestRepository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMCenter(MessageNotificationIntentService instance,
      NotificationCenter mCenter) {
    instance.mCenter = mCenter;
  }

  public static void injectMConfigs(MessageNotificationIntentService instance, Configs mConfigs) {
    instance.mConfigs = mConfigs;
  }
}
