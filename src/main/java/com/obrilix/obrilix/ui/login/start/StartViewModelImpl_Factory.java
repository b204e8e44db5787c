/*
 * Builds StartViewModelImpl instances from a Repository. get() calls provideInstance, which
 * fetches a Repository from the held provider and passes it to the constructor, so every get()
 * creates a fresh view model around whatever Repository the provider returns.
 */
package com.obrilix.obrilix.ui.login.start;

import com.obrilix.obrilix.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartViewModelImpl_Factory implements Factory<StartViewModelImpl> {
  private final Provider<Repository> repositoryProvider;

  public StartViewModelImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartViewModelImpl get() {
    return provideInstance(repositoryProvider);
  }

  public static StartViewModelImpl provideInstance(Provider<Repository> repositoryProvider) {
    return new StartViewModelImpl(repositoryProvider.get());
  }

  public static StartViewModelImpl_Factory create(Provider<Repository> repositoryProvider) {
    return new StartViewModelImpl_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model directly for callers that already hold a Repository, skipping the
   * provider.
   */
  public static StartViewModelImpl newStartViewModelImpl(Repository repository) {
    return new StartViewModelImpl(repository);
  }
}
