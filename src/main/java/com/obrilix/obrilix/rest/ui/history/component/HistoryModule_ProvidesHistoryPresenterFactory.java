/*
 * Dagger Factory that resolves an ObjectManager from its provider and asks
 * HistoryModule.providesHistoryPresenter for a presenter. The module's demo flag selects the demo
 * or the network implementation. get() goes through provideInstance, which resolves the
 * ObjectManager before calling proxyProvidesHistoryPresenter. Nothing is cached here, so a single
 * presenter per screen depends on scoping in the component.
 */
package com.obrilix.obrilix.rest.ui.history.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.history.presenter.HistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryModule_ProvidesHistoryPresenterFactory implements Factory<HistoryPresenter> {
    private final HistoryModule module;

    private final Provider<ObjectManager> objectManagerProvider;

    public HistoryModule_ProvidesHistoryPresenterFactory(HistoryModule module, Provider<ObjectManager> objectManagerProvider) {
        this.module = module;
        this.objectManagerProvider = objectManagerProvider;
    }

    @Override
    public HistoryPresenter get() {
        return provideInstance(module, objectManagerProvider);
    }

    public static HistoryPresenter provideInstance(HistoryModule module, Provider<ObjectManager> objectManagerProvider) {
        return proxyProvidesHistoryPresenter(module, objectManagerProvider.get());
    }

    public static HistoryModule_ProvidesHistoryPresenterFactory create(HistoryModule module, Provider<ObjectManager> objectManagerProvider) {
        return new HistoryModule_ProvidesHistoryPresenterFactory(module, objectManagerProvider);
    }

    /**
     * A null presenter from the module fails here with a NullPointerException rather than reaching
     * injection sites.
     */
    public static HistoryPresenter proxyProvidesHistoryPresenter(
            HistoryModule instance, ObjectManager objectManager) {
        return Preconditions.checkNotNull(
                instance.providesHistoryPresenter(objectManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
