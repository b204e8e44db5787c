/*
 * Dagger factory that yields a SortButtonsPagerAdapter by getting a Resizer from its provider and
 * passing it to the module's provider method. get, provideInstance and the proxy method form one
 * chain, with create as the static entry point. Nothing is cached here, so each get call runs the
 * module method again and builds a fresh adapter unless scoping wraps this factory elsewhere.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.component;

import com.obrilix.obrilix.rest.ui.sort_buttons.view.pages.SortButtonsPagerAdapter;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortButtonsModule_ProvidesSortButtonsPagerAdapterFactory
        implements Factory<SortButtonsPagerAdapter> {
    private final SortButtonsModule module;

    private final Provider<Resizer> resizerProvider;

    public SortButtonsModule_ProvidesSortButtonsPagerAdapterFactory(
            SortButtonsModule module, Provider<Resizer> resizerProvider) {
        this.module = module;
        this.resizerProvider = resizerProvider;
    }

    @Override
    public SortButtonsPagerAdapter get() {
        return provideInstance(module, resizerProvider);
    }

    public static SortButtonsPagerAdapter provideInstance(
            SortButtonsModule module, Provider<Resizer> resizerProvider) {
        // The Resizer is fetched from its provider on every call, not once when the factory is
        // built.
        return proxyProvidesSortButtonsPagerAdapter(module, resizerProvider.get());
    }

    public static SortButtonsModule_ProvidesSortButtonsPagerAdapterFactory create(
            SortButtonsModule module, Provider<Resizer> resizerProvider) {
        return new SortButtonsModule_ProvidesSortButtonsPagerAdapterFactory(
                module, resizerProvider);
    }

    public static SortButtonsPagerAdapter proxyProvidesSortButtonsPagerAdapter(
            SortButtonsModule instance, Resizer resizer) {
        // Throws NullPointerException with this message if the module method returns null, since
        // the binding is not marked nullable.
        return Preconditions.checkNotNull(
                instance.providesSortButtonsPagerAdapter(resizer),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
