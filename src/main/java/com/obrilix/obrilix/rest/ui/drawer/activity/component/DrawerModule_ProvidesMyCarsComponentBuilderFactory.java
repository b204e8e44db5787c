/*
 * Dagger factory for the MyCarsFragment entry of the builder map: it obtains a
 * MyCarsComponent.Builder from builderProvider and passes it through
 * DrawerModule.providesMyCarsComponentBuilder, returning it as a FragmentComponentBuilder.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvidesMyCarsComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final DrawerModule module;
  private final Provider<MyCarsComponent.Builder> builderProvider;

  public DrawerModule_ProvidesMyCarsComponentBuilderFactory(DrawerModule module, Provider<MyCarsComponent.Builder> builderProvider) {  
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {  
    // Holds no cached value; every call goes through provideInstance again.
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(DrawerModule module, Provider<MyCarsComponent.Builder> builderProvider) {  
    // The builder provider is asked anew on each call.
    return proxyProvidesMyCarsComponentBuilder(module, builderProvider.get());
  }

  public static DrawerModule_ProvidesMyCarsComponentBuilderFactory create(DrawerModule module, Provider<MyCarsComponent.Builder> builderProvider) {  
    return new DrawerModule_ProvidesMyCarsComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesMyCarsComponentBuilder(DrawerModule instance, MyCarsComponent.Builder builder) {  
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(instance.providesMyCarsComponentBuilder(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
