/*
 * Dagger factory for the SupportFragment entry of the builder map: it obtains a
 * SupportComponent.Builder from builderProvider and passes it through
 * DrawerModule.providesSupportComponentBuilder, returning it as a FragmentComponentBuilder.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.component.SupportComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvidesSupportComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final DrawerModule module;
  private final Provider<SupportComponent.Builder> builderProvider;

  public DrawerModule_ProvidesSupportComponentBuilderFactory(DrawerModule module, Provider<SupportComponent.Builder> builderProvider) {  
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {  
    // Holds no cached value; every call goes through provideInstance again.
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(DrawerModule module, Provider<SupportComponent.Builder> builderProvider) {  
    // The builder provider is asked anew on each call, before the module method runs.
    return proxyProvidesSupportComponentBuilder(module, builderProvider.get());
  }

  public static DrawerModule_ProvidesSupportComponentBuilderFactory create(DrawerModule module, Provider<SupportComponent.Builder> builderProvider) {  
    return new DrawerModule_ProvidesSupportComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesSupportComponentBuilder(DrawerModule instance, SupportComponent.Builder builder) {  
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(instance.providesSupportComponentBuilder(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
