/*
 * Assigns the repository dependency to an UpdateStateThread. injectMembers takes one value from
 * the Provider per call, and the static method sets the field directly.
 */
package com.obrilix.obrilix.rest.network.background;

import com.obrilix.obrilix.rest.repositories.RestRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateStateThread_MembersInjector implements MembersInjector<UpdateStateThread> {
  private final Provider<RestRepository> mRepositoryProvider;

  public UpdateStateThread_MembersInjector(Provider<RestRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<UpdateStateThread> create(
      Provider<RestRepository> mRepositoryProvider) {
    return new UpdateStateThread_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateStateThread instance) {
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(
      UpdateStateThread instance, RestRepository mRepository) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.mRepository = mRepository;
  }
}
