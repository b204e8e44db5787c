/*
 * Builds DialogViewModelImpl for Dagger. get() asks the Repository provider for a repository on
 * each call and passes it to the constructor. The static create and newDialogViewModelImpl methods
 * build the factory or the view model directly. Nothing is cached, so every get returns a new view
 * model.
 */
package com.obrilix.obrilix.ui.dialog;

import com.obrilix.obrilix.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogViewModelImpl_Factory implements Factory<DialogViewModelImpl> {
  private final Provider<Repository> repositoryProvider;

  public DialogViewModelImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DialogViewModelImpl get() {
    return provideInstance(repositoryProvider);
  }

  public static DialogViewModelImpl provideInstance(Provider<Repository> repositoryProvider) {
    return new DialogViewModelImpl(repositoryProvider.get());
  }

  public static DialogViewModelImpl_Factory create(
      Provider<Repository> repositoryProvider) {
    return new DialogViewModelImpl_Factory(repositoryProvider);
  }

  public static DialogViewModelImpl newDialogViewModelImpl(Repository repository) {
    return new DialogViewModelImpl(repository);
  }
}
