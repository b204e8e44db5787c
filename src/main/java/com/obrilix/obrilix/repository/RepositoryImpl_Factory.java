/*
 * Creates RepositoryImpl from a RestEmitter. get() and provideInstance take the emitter from a
 * provider on each call, while newRepositoryImpl accepts an emitter the caller already has.
 */
package com.obrilix.obrilix.repository;

import com.obrilix.obrilix.repository.emitters.RestEmitter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RepositoryImpl_Factory implements Factory<RepositoryImpl> {
    private final Provider<RestEmitter> restProvider;

    public RepositoryImpl_Factory(Provider<RestEmitter> restProvider) {
        this.restProvider = restProvider;
    }

    @Override
    public RepositoryImpl get() {
        return provideInstance(restProvider);
    }

    public static RepositoryImpl provideInstance(Provider<RestEmitter> restProvider) {
        // The emitter is resolved at call time, and a new RepositoryImpl is built every time;
        // whether calls share the same emitter depends on the provider.
        return new RepositoryImpl(restProvider.get());
    }

    public static RepositoryImpl_Factory create(Provider<RestEmitter> restProvider) {
        return new RepositoryImpl_Factory(restProvider);
    }

    public static RepositoryImpl newRepositoryImpl(RestEmitter rest) {
        return new RepositoryImpl(rest);
    }
}
