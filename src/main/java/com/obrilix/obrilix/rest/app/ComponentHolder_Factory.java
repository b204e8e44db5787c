/*
 * Creates a ComponentHolder from a provider of the class-to-builder map. get() delegates to
 * provideInstance, which constructs the holder with the map and then assigns the same field again
 * through ComponentHolder_MembersInjector. create() only wraps the provider.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ComponentHolder_Factory implements Factory<ComponentHolder> {

    private final Provider<Map<Class<?>, Provider<FragmentComponentBuilder>>> mBuildersProvider;

    public ComponentHolder_Factory(Provider<Map<Class<?>, Provider<FragmentComponentBuilder>>> mBuildersProvider) {
        this.mBuildersProvider = mBuildersProvider;
    }

    @Override
    public ComponentHolder get() {
        return provideInstance(mBuildersProvider);
    }

    public static ComponentHolder provideInstance(Provider<Map<Class<?>, Provider<FragmentComponentBuilder>>> MBuildersProvider) {
        ComponentHolder instance = newComponentHolder(MBuildersProvider.get());
        // The provider is queried a second time here, and whatever map it returns replaces the one
        // passed to the constructor.
        ComponentHolder_MembersInjector.injectMBuilders(instance, MBuildersProvider.get());
        return instance;
    }

    public static ComponentHolder_Factory create(Provider<Map<Class<?>, Provider<FragmentComponentBuilder>>> MBuildersProvider) {
        return new ComponentHolder_Factory(MBuildersProvider);
    }

    public static ComponentHolder newComponentHolder(Map<Class<?>, Provider<FragmentComponentBuilder>> MBuilders) {
        return new ComponentHolder(MBuilders);
    }
}
