/*
 * Dagger Factory for EventRowHolderFactory that pulls the event subject from its provider and
 * passes it to HistoryModule.providesEventRowHolderFactory. The path runs get() to provideInstance
 * to proxyProvidesEventRowHolderFactory. No instance is kept between calls. The subject provider
 * is resolved on every call, which in turn asks the presenter for its subject.
 */
package com.obrilix.obrilix.rest.ui.history.component;

import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.ui.history.view.list_adapter.EventRowHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class HistoryModule_ProvidesEventRowHolderFactoryFactory implements Factory<EventRowHolderFactory> {
    private final HistoryModule module;

    private final Provider<Subject<Event>> subjectProvider;

    public HistoryModule_ProvidesEventRowHolderFactoryFactory(HistoryModule module, Provider<Subject<Event>> subjectProvider) {
        this.module = module;
        this.subjectProvider = subjectProvider;
    }

    @Override
    public EventRowHolderFactory get() {
        return provideInstance(module, subjectProvider);
    }

    public static EventRowHolderFactory provideInstance(HistoryModule module, Provider<Subject<Event>> subjectProvider) {
        return proxyProvidesEventRowHolderFactory(module, subjectProvider.get());
    }

    public static HistoryModule_ProvidesEventRowHolderFactoryFactory create(HistoryModule module, Provider<Subject<Event>> subjectProvider) {
        return new HistoryModule_ProvidesEventRowHolderFactoryFactory(module, subjectProvider);
    }

    public static EventRowHolderFactory proxyProvidesEventRowHolderFactory(
            HistoryModule instance, Subject<Event> subject) {
        return Preconditions.checkNotNull(
                instance.providesEventRowHolderFactory(subject), "Cannot return null from a non-@Nullable @Provides method");
    }
}
