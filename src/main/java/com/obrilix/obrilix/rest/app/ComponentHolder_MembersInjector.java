/*
 * Sets ComponentHolder's mBuilders field from a provider of the class-to-builder map. It does this
 * either through injectMembers on an existing instance or through the static injectMBuilders,
 * which ComponentHolder_Factory calls right after construction.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class ComponentHolder_MembersInjector implements MembersInjector<ComponentHolder> {

  private final Provider<Map<Class<?>, Provider<FragmentComponentBuilder>>> mBuildersProvider;

  public ComponentHolder_MembersInjector(Provider<Map<Class<?>, Provider<FragmentComponentBuilder>>> mBuildersProvider) {
    this.mBuildersProvider = mBuildersProvider;
  }

  public static MembersInjector<ComponentHolder> create(Provider<Map<Class<?>, Provider<FragmentComponentBuilder>>> mBuildersProvider) {
    return new ComponentHolder_MembersInjector(mBuildersProvider);
  }

  @Override
  public void injectMembers(ComponentHolder instance) {
    injectMBuilders(instance, mBuildersProvider.get());
  }

  public static void injectMBuilders(ComponentHolder instance, Map<Class<?>, Provider<FragmentComponentBuilder>> MBuilders) {
    // This direct assignment only compiles because the field is package-private and this class is
    // in the same package.
    instance.mBuilders = MBuilders;
  }
}
