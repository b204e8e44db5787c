/*
 * Produces the FragmentComponentBuilder for the verification screen by handing a
 * VerificationComponent.Builder to AppModule.providesVerificationComponentBuilder. Both the module
 * and the provider are fixed at construction. The call chain runs from get() to provideInstance,
 * then to the provider, and then to the static proxy. The proxy is also public, so a caller that
 * already has a builder can skip the provider entirely. No value is stored between calls.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.verification.component.VerificationComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesVerificationComponentBuilderFactory implements Factory<FragmentComponentBuilder> {

    private final AppModule module;
    private final Provider<VerificationComponent.Builder> builderProvider;

    public AppModule_ProvidesVerificationComponentBuilderFactory(AppModule module, Provider<VerificationComponent.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public FragmentComponentBuilder get() {
        return provideInstance(module, builderProvider);
    }

    public static FragmentComponentBuilder provideInstance(AppModule module, Provider<VerificationComponent.Builder> builderProvider) {
        // The builder is resolved lazily here, once per call, rather than when the factory is
        // created.
        return proxyProvidesVerificationComponentBuilder(module, builderProvider.get());
    }

    public static AppModule_ProvidesVerificationComponentBuilderFactory create(AppModule module, Provider<VerificationComponent.Builder> builderProvider) {
        return new AppModule_ProvidesVerificationComponentBuilderFactory(module, builderProvider);
    }

    public static FragmentComponentBuilder proxyProvidesVerificationComponentBuilder(AppModule instance, VerificationComponent.Builder verificationComponentBuilder) {
        // A null result from the module turns into a NullPointerException with this message, so a
        // null never reaches the caller.
        return Preconditions.checkNotNull(instance.providesVerificationComponentBuilder(verificationComponentBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
