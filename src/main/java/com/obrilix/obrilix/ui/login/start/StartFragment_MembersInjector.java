/*
 * Fills a StartFragment's injected fields. injectMembers draws one value from each of three
 * providers and passes it to a static setter that assigns the fragment's factory, activityRouter
 * or dialogRouter field. The providers are fixed at construction, through create or the
 * constructor, and each is queried anew on every injectMembers call, so injecting the same
 * fragment again overwrites all three fields. Each static setter can also be called on its own to
 * set a single field.
 */
package com.obrilix.obrilix.ui.login.start;

import com.obrilix.obrilix.di.ViewModelFactory;
import com.obrilix.obrilix.utils.ActivityRouter;
import com.obrilix.obrilix.utils.DialogRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<ActivityRouter> activityRouterProvider;

  private final Provider<DialogRouter> dialogRouterProvider;

  public StartFragment_MembersInjector(
      Provider<ViewModelFactory> factoryProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<DialogRouter> dialogRouterProvider) {
    this.factoryProvider = factoryProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.dialogRouterProvider = dialogRouterProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<ViewModelFactory> factoryProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<DialogRouter> dialogRouterProvider) {
    return new StartFragment_MembersInjector(
        factoryProvider, activityRouterProvider, dialogRouterProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    // Fields are assigned in the order factory, activity router, dialog router, so a provider that
    // throws leaves the later fields unset.
    injectFactory(instance, factoryProvider.get());
    injectActivityRouter(instance, activityRouterProvider.get());
    injectDialogRouter(instance, dialogRouterProvider.get());
  }

  public static void injectFactory(StartFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectActivityRouter(
      StartFragment instance, ActivityRouter activityRouter) {
    instance.activityRouter = activityRouter;
  }

  public static void injectDialogRouter(StartFragment instance, DialogRouter dialogRouter) {
    instance.dialogRouter = dialogRouter;
  }
}
