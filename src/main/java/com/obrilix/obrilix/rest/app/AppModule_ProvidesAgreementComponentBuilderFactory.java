/*
 * Supplies the Agreement screen's component builder as a FragmentComponentBuilder map value. get()
 * goes through provideInstance, which takes a fresh builder from the provider, passes it to
 * AppModule.providesAgreementComponentBuilder through the proxy method, and rejects a null result.
 * create() only wraps the constructor. provideInstance and the proxy are static, so holders of a
 * module and a builder can run the same path without an instance.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.agreement.component.AgreementComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAgreementComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final AppModule module;

  private final Provider<AgreementComponent.Builder> builderProvider;

  public AppModule_ProvidesAgreementComponentBuilderFactory(
      AppModule module, Provider<AgreementComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(
      AppModule module, Provider<AgreementComponent.Builder> builderProvider) {
    return proxyProvidesAgreementComponentBuilder(module, builderProvider.get());
  }

  public static AppModule_ProvidesAgreementComponentBuilderFactory create(
      AppModule module, Provider<AgreementComponent.Builder> builderProvider) {
    return new AppModule_ProvidesAgreementComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesAgreementComponentBuilder(
      AppModule instance, AgreementComponent.Builder builder) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.providesAgreementComponentBuilder(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
