/*
 * Dagger factory for the MainFragment entry of the builder map: it obtains a MainComponent.Builder
 * from builderProvider and returns it through DrawerModule.providesMainComponentBuilder as a
 * FragmentComponentBuilder.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.component.MainComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvidesMainComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final DrawerModule module;
  private final Provider<MainComponent.Builder> builderProvider;

  public DrawerModule_ProvidesMainComponentBuilderFactory(DrawerModule module, Provider<MainComponent.Builder> builderProvider) {  
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {  
    // Holds no cached value; every call goes through provideInstance again.
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(DrawerModule module, Provider<MainComponent.Builder> builderProvider) {  
    // The builder provider is asked anew on each call.
    return proxyProvidesMainComponentBuilder(module, builderProvider.get());
  }

  public static DrawerModule_ProvidesMainComponentBuilderFactory create(DrawerModule module, Provider<MainComponent.Builder> builderProvider) {  
    return new DrawerModule_ProvidesMainComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesMainComponentBuilder(DrawerModule instance, MainComponent.Builder builder) {  
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(instance.providesMainComponentBuilder(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
