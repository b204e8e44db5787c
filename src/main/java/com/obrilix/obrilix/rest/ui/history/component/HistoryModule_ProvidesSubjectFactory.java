/*
 * Dagger Factory for the Subject<Event> binding: it resolves the presenter from its provider and
 * returns the subject that presenter owns via HistoryModule.providesSubject. get() runs through
 * provideInstance and then proxyProvidesSubject. The presenter provider is consulted on every
 * call.
 */
package com.obrilix.obrilix.rest.ui.history.component;

import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.ui.history.presenter.HistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class HistoryModule_ProvidesSubjectFactory implements Factory<Subject<Event>> {
    private final HistoryModule module;

    private final Provider<HistoryPresenter> presenterProvider;

    public HistoryModule_ProvidesSubjectFactory(HistoryModule module, Provider<HistoryPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Subject<Event> get() {
        return provideInstance(module, presenterProvider);
    }

    public static Subject<Event> provideInstance(HistoryModule module, Provider<HistoryPresenter> presenterProvider) {
        return proxyProvidesSubject(module, presenterProvider.get());
    }

    public static HistoryModule_ProvidesSubjectFactory create(HistoryModule module, Provider<HistoryPresenter> presenterProvider) {
        return new HistoryModule_ProvidesSubjectFactory(module, presenterProvider);
    }

    /**
     * The presenter's getSubject() must not return null, or this throws a NullPointerException
     * with the given message.
     */
    public static Subject<Event> proxyProvidesSubject(HistoryModule instance, HistoryPresenter presenter) {
        return Preconditions.checkNotNull(
                instance.providesSubject(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
