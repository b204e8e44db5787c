/*
 * Dagger factory that turns SettingsModule.providesSettingsPresenter into a Provider: get
 * delegates to provideInstance, which resolves an ObjectManager from its provider and passes it
 * through proxyProvidesSettingsPresenter. Nothing is cached here, so every get call runs the
 * module method again, and that method constructs a new presenter each time.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesSettingsPresenterFactory implements Factory<SettingsPresenter> {

// ---------------------------- Переменные класса ---------------------------------------------- //

    private final SettingsModule module;
    /**
     * Resolved on each get rather than at construction, so the ObjectManager binding is looked up
     * only when a presenter is requested.
     */
    private final Provider<ObjectManager> objectManagerProvider;

// ----------------------------- Конструктор -------------------------------------------------- //

    public SettingsModule_ProvidesSettingsPresenterFactory(SettingsModule module, Provider<ObjectManager> objectManagerProvider) {
        this.module = module;
        this.objectManagerProvider = objectManagerProvider;
    }

// ----------------------------- Методы для переопределения ----------------------------------- //

    @Override
    public SettingsPresenter get() {
        return provideInstance(module, objectManagerProvider);
    }

// --------------------------------- Методы ----------------------------------------------- //

    public static SettingsPresenter provideInstance(SettingsModule module, Provider<ObjectManager> objectManagerProvider) {
        return proxyProvidesSettingsPresenter(module, objectManagerProvider.get());
    }

    public static SettingsModule_ProvidesSettingsPresenterFactory create(SettingsModule module, Provider<ObjectManager> objectManagerProvider) {
        return new SettingsModule_ProvidesSettingsPresenterFactory(module, objectManagerProvider);
    }


// ----------------------------- Служебные методы --------------------------------------------- //

    public static SettingsPresenter proxyProvidesSettingsPresenter(SettingsModule instance, ObjectManager objectManager) {
        // The module method is not marked nullable, so a null result fails here with a
        // NullPointerException carrying this message instead of reaching the fragment.
        return Preconditions.checkNotNull(instance.providesSettingsPresenter(objectManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
