/*
 * Dagger factory for the autostart presenter: get fetches the object manager from its provider and
 * calls the module's provides method, rejecting a null result. The static create, provideInstance
 * and proxy helpers expose the same path step by step.
 */
package com.obrilix.obrilix.rest.ui.autostart.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.autostart.presenter.AutostartPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutostartModule_ProvidesAutostartPresenterFactory
        implements Factory<AutostartPresenter> {

    private final AutostartModule module;
    private final Provider<ObjectManager> objectManagerProvider;

    public AutostartModule_ProvidesAutostartPresenterFactory(final AutostartModule module,
                                                             final Provider<ObjectManager> objectManagerProvider) {
        this.module = module;
        this.objectManagerProvider = objectManagerProvider;
    }

    @Override
    public AutostartPresenter get() {
        // Nothing is cached here; a fresh presenter comes back on each call unless a scoping
        // wrapper around this factory reuses one.
        return provideInstance(module, objectManagerProvider);
    }

    public static AutostartPresenter provideInstance(final AutostartModule module,
                                                     final Provider<ObjectManager> objectManagerProvider) {
        return proxyProvidesAutostartPresenter(module, objectManagerProvider.get());
    }

    public static AutostartModule_ProvidesAutostartPresenterFactory create(
            final AutostartModule module,
            final Provider<ObjectManager> objectManagerProvider) {
        return new AutostartModule_ProvidesAutostartPresenterFactory(
                module,
                objectManagerProvider);
    }

    public static AutostartPresenter proxyProvidesAutostartPresenter(
            final AutostartModule instance,
            final ObjectManager objectManager) {
        // A null from the module throws NullPointerException with this message, since the provides
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(instance.providesAutostartPresenter(objectManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
