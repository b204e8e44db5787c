/*
 * Dagger members injector for MyFirebaseInstanceIDService: injectMembers asks the provider for a
 * Preferences object on each call and hands it to the static injectMPreferences, which assigns the
 * service's package-visible field directly.
 */
package com.obrilix.obrilix.rest.push.firebase;

import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseInstanceIDService_MembersInjector
        implements MembersInjector<MyFirebaseInstanceIDService> {
  private final Provider<Preferences> mPreferencesProvider;

  public MyFirebaseInstanceIDService_MembersInjector(Provider<Preferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<MyFirebaseInstanceIDService> create(
      Provider<Preferences> mPreferencesProvider) {
    return new MyFirebaseInstanceIDService_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIDService instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so the service field cannot be private; callers can also use it
   * with an instance they already hold.
   */
  public static void injectMPreferences(
      MyFirebaseInstanceIDService instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
