/*
 * Supplies an Updater for Dagger injection. get() takes a Context from the injected provider and
 * passes it, with the held module, to providesUpdater. create() builds the factory, and the static
 * helpers let the same path run without an instance.
 */
package com.obrilix.obrilix.rest.utils;

import android.content.Context;

import com.obrilix.obrilix.rest.utils.updater.Updater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvidesUpdaterFactory implements Factory<Updater> {
    private final UtilsModule module;
    private final Provider<Context> contextProvider;

    public UtilsModule_ProvidesUpdaterFactory(UtilsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Updater get() {
        return provideInstance(module, contextProvider);
    }

    public static Updater provideInstance(UtilsModule module, Provider<Context> contextProvider) {
        // Each call asks the provider for a Context and calls providesUpdater again, because this
        // factory caches nothing.
        return proxyProvidesUpdater(module, contextProvider.get());
    }

    public static UtilsModule_ProvidesUpdaterFactory create(UtilsModule module, Provider<Context> contextProvider) {
        return new UtilsModule_ProvidesUpdaterFactory(module, contextProvider);
    }

    public static Updater proxyProvidesUpdater(UtilsModule instance, Context context) {
        // A null from providesUpdater makes this throw NullPointerException with the given message
        // instead of returning it.
        return Preconditions.checkNotNull(instance.providesUpdater(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
