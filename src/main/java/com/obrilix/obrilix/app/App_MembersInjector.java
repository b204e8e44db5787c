/*
 * Fills App's four @Inject fields from providers handed in at construction. injectMembers calls
 * get() once on each provider and assigns the result through the static inject methods. The
 * component can also call those methods directly with values it already has. The assignments
 * depend on the fields being package-private and on this class sitting in App's package.
 */
package com.obrilix.obrilix.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.obrilix.obrilix.rest.app.AppLifecycleObserver;
import com.obrilix.obrilix.rest.app.ComponentHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ComponentHolder> componentHolderProvider;

  private final Provider<AppLifecycleObserver> observerProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public App_MembersInjector(
      Provider<ComponentHolder> componentHolderProvider,
      Provider<AppLifecycleObserver> observerProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.componentHolderProvider = componentHolderProvider;
    this.observerProvider = observerProvider;
    this.activityInjectorProvider = activityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  /**
   * Does the same as the constructor. No provider is checked for null, so a null provider fails
   * only when injectMembers calls get() on it.
   */
  public static MembersInjector<App> create(
      Provider<ComponentHolder> componentHolderProvider,
      Provider<AppLifecycleObserver> observerProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new App_MembersInjector(
        componentHolderProvider, observerProvider, activityInjectorProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The providers run in the order componentHolder, observer, activity injector, fragment
    // injector, so any side effect of creating one happens before the next is asked. Each get()
    // may return a new object or a shared one, depending on how the provider was built.
    injectComponentHolder(instance, componentHolderProvider.get());
    injectObserver(instance, observerProvider.get());
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectComponentHolder(App instance, ComponentHolder componentHolder) {
    instance.componentHolder = componentHolder;
  }

  public static void injectObserver(App instance, AppLifecycleObserver observer) {
    instance.observer = observer;
  }

  public static void injectActivityInjector(
      App instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectFragmentInjector(
      App instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
