/*
 * Dagger factory for the PaymentFragment entry of the builder map: it obtains a
 * PaymentComponent.Builder from builderProvider and passes it through
 * DrawerModule.providesPaymentComponentBuilder, returning it as a FragmentComponentBuilder.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.component.PaymentComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvidesPaymentComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final DrawerModule module;
  private final Provider<PaymentComponent.Builder> builderProvider;

  public DrawerModule_ProvidesPaymentComponentBuilderFactory(DrawerModule module, Provider<PaymentComponent.Builder> builderProvider) {  
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {  
    // Holds no cached value; every call goes through provideInstance again.
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(DrawerModule module, Provider<PaymentComponent.Builder> builderProvider) {  
    // The builder provider is asked anew on each call, before the module method runs.
    return proxyProvidesPaymentComponentBuilder(module, builderProvider.get());
  }

  public static DrawerModule_ProvidesPaymentComponentBuilderFactory create(DrawerModule module, Provider<PaymentComponent.Builder> builderProvider) {  
    return new DrawerModule_ProvidesPaymentComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesPaymentComponentBuilder(DrawerModule instance, PaymentComponent.Builder builder) {  
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(instance.providesPaymentComponentBuilder(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
