/*
 * Dagger factory that yields a SortButtonsPresenter by getting an ObjectManager from its provider
 * and handing it to the module's providesSortLabelsPresenter. get, provideInstance and the proxy
 * method form one chain, with create as the static entry point. This class holds no instance of
 * its own, so each get call asks the module again, which builds a new presenter unless scoping
 * wraps this factory.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.sort_buttons.presenter.SortButtonsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortButtonsModule_ProvidesSortLabelsPresenterFactory
        implements Factory<SortButtonsPresenter> {
    private final SortButtonsModule module;

    private final Provider<ObjectManager> objectManagerProvider;

    public SortButtonsModule_ProvidesSortLabelsPresenterFactory(
            SortButtonsModule module, Provider<ObjectManager> objectManagerProvider) {
        this.module = module;
        this.objectManagerProvider = objectManagerProvider;
    }

    @Override
    public SortButtonsPresenter get() {
        return provideInstance(module, objectManagerProvider);
    }

    public static SortButtonsPresenter provideInstance(
            SortButtonsModule module, Provider<ObjectManager> objectManagerProvider) {
        // The ObjectManager is resolved at each call, so whatever binding the graph holds at that
        // moment is used.
        return proxyProvidesSortLabelsPresenter(module, objectManagerProvider.get());
    }

    public static SortButtonsModule_ProvidesSortLabelsPresenterFactory create(
            SortButtonsModule module, Provider<ObjectManager> objectManagerProvider) {
        return new SortButtonsModule_ProvidesSortLabelsPresenterFactory(
                module, objectManagerProvider);
    }

    public static SortButtonsPresenter proxyProvidesSortLabelsPresenter(
            SortButtonsModule instance, ObjectManager objectManager) {
        // Throws NullPointerException with this message if the module returns null, since the
        // provider method is not marked nullable.
        return Preconditions.checkNotNull(
                instance.providesSortLabelsPresenter(objectManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
