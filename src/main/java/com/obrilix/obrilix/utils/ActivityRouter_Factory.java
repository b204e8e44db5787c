/*
 * Supplies ActivityRouter objects. create returns one shared factory instance because the factory
 * holds no state, while get, provideInstance and newActivityRouter each construct a new
 * ActivityRouter per call.
 */
package com.obrilix.obrilix.utils;

import dagger.internal.Factory;

public final class ActivityRouter_Factory implements Factory<ActivityRouter> {
  private static final ActivityRouter_Factory INSTANCE = new ActivityRouter_Factory();

  @Override
  public ActivityRouter get() {
    return provideInstance();
  }

  public static ActivityRouter provideInstance() {
    return new ActivityRouter();
  }

  public static ActivityRouter_Factory create() {
    return INSTANCE;
  }

  public static ActivityRouter newActivityRouter() {
    return new ActivityRouter();
  }
}
