/*
 * Dagger Factory that produces an EventRowAdapter by asking HistoryModule.providesEventRowAdapter
 * with the holder factory resolved from its provider. get() delegates to provideInstance, which
 * resolves the dependency first and then calls proxyProvidesEventRowAdapter. No instance is cached
 * here, so each get() builds a new adapter; any single-instance behaviour comes from the
 * component's scoping.
 */
package com.obrilix.obrilix.rest.ui.history.component;

import com.obrilix.obrilix.rest.ui.history.view.list_adapter.EventRowAdapter;
import com.obrilix.obrilix.rest.ui.history.view.list_adapter.EventRowHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryModule_ProvidesEventRowAdapterFactory implements Factory<EventRowAdapter> {
    private final HistoryModule module;

    private final Provider<EventRowHolderFactory> factoryProvider;

    public HistoryModule_ProvidesEventRowAdapterFactory(HistoryModule module, Provider<EventRowHolderFactory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public EventRowAdapter get() {
        return provideInstance(module, factoryProvider);
    }

    public static EventRowAdapter provideInstance(HistoryModule module, Provider<EventRowHolderFactory> factoryProvider) {
        return proxyProvidesEventRowAdapter(module, factoryProvider.get());
    }

    public static HistoryModule_ProvidesEventRowAdapterFactory create(HistoryModule module, Provider<EventRowHolderFactory> factoryProvider) {
        return new HistoryModule_ProvidesEventRowAdapterFactory(module, factoryProvider);
    }

    public static EventRowAdapter proxyProvidesEventRowAdapter(HistoryModule instance, EventRowHolderFactory factory) {
        return Preconditions.checkNotNull(
                instance.providesEventRowAdapter(factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
