/*
 * Assigns the message DAO and the repository to a SendUndeliveredJobService. injectMembers takes
 * one value from each Provider per call, setting the DAO first and then the repository. The static
 * per-field methods let a caller set either field alone. Both fields are package-private, so this
 * class, in the same package, assigns them directly.
 */
package com.obrilix.obrilix.rest.network.job_service;

import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.repositories.RestRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendUndeliveredJobService_MembersInjector implements MembersInjector<SendUndeliveredJobService> {
  private final Provider<RoomSupportMessageDao> mMessageDaoProvider;

  private final Provider<RestRepository> mRepositoryProvider;

  public SendUndeliveredJobService_MembersInjector(
      Provider<RoomSupportMessageDao> mMessageDaoProvider,
      Provider<RestRepository> mRepositoryProvider) {
    this.mMessageDaoProvider = mMessageDaoProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the two providers in the same
   * order.
   */
  public static MembersInjector<SendUndeliveredJobService> create(
      Provider<RoomSupportMessageDao> mMessageDaoProvider,
      Provider<RestRepository> mRepositoryProvider) {
    return new SendUndeliveredJobService_MembersInjector(mMessageDaoProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(SendUndeliveredJobService instance) {
    injectMMessageDao(instance, mMessageDaoProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMMessageDao(
      SendUndeliveredJobService instance, RoomSupportMessageDao mMessageDao) {
    instance.mMessageDao = mMessageDao;
  }

  public static void injectMRepository(
      SendUndeliveredJobService instance, RestRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
