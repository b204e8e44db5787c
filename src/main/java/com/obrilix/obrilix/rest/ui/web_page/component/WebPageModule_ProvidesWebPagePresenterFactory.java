/*
 * Builds WebPagePresenter instances for the injection graph by calling WebPageModule's provider
 * method. get() goes through the static provideInstance, which pulls an ObjectManager from its
 * provider on each call. It hands that to proxyProvidesWebPagePresenter, where the module builds
 * the presenter and a null result is rejected.
 */
package com.obrilix.obrilix.rest.ui.web_page.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.web_page.presenter.WebPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebPageModule_ProvidesWebPagePresenterFactory
        implements Factory<WebPagePresenter> {
    private final WebPageModule module;

    private final Provider<ObjectManager> objectManagerProvider;

    public WebPageModule_ProvidesWebPagePresenterFactory(
            WebPageModule module, Provider<ObjectManager> objectManagerProvider) {
        this.module = module;
        this.objectManagerProvider = objectManagerProvider;
    }

    @Override
    public WebPagePresenter get() {
        return provideInstance(module, objectManagerProvider);
    }

    public static WebPagePresenter provideInstance(
            WebPageModule module, Provider<ObjectManager> objectManagerProvider) {
        return proxyProvidesWebPagePresenter(module, objectManagerProvider.get());
    }

    /**
     * Static alternative to the constructor; nothing is resolved until get() is called.
     */
    public static WebPageModule_ProvidesWebPagePresenterFactory create(
            WebPageModule module, Provider<ObjectManager> objectManagerProvider) {
        return new WebPageModule_ProvidesWebPagePresenterFactory(module, objectManagerProvider);
    }

    public static WebPagePresenter proxyProvidesWebPagePresenter(
            WebPageModule instance, ObjectManager objectManager) {
        return Preconditions.checkNotNull(
                instance.providesWebPagePresenter(objectManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
