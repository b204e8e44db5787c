/*
 * Builds LoginViewModelImpl instances from a Repository. get() delegates to provideInstance, which
 * asks the stored provider for a Repository on each call and passes it to the constructor, so
 * every get() yields a new view model.
 */
package com.obrilix.obrilix.ui.login.activity;

import com.obrilix.obrilix.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelImpl_Factory implements Factory<LoginViewModelImpl> {
  private final Provider<Repository> repositoryProvider;

  public LoginViewModelImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginViewModelImpl get() {
    return provideInstance(repositoryProvider);
  }

  public static LoginViewModelImpl provideInstance(Provider<Repository> repositoryProvider) {
    return new LoginViewModelImpl(repositoryProvider.get());
  }

  public static LoginViewModelImpl_Factory create(Provider<Repository> repositoryProvider) {
    return new LoginViewModelImpl_Factory(repositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a Repository.
   */
  public static LoginViewModelImpl newLoginViewModelImpl(Repository repository) {
    return new LoginViewModelImpl(repository);
  }
}
