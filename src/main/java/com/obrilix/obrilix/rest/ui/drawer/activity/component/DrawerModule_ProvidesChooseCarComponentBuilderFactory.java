/*
 * Dagger factory for the ChooseCarDialogFragment entry of the builder map: it takes a
 * ChooseCarComponent.Builder from builderProvider and passes it to
 * DrawerModule.providesChooseCarComponentBuilder. The instance holds the module and provider,
 * while the static methods do the work and can be called without an instance.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component.ChooseCarComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvidesChooseCarComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final DrawerModule module;
  private final Provider<ChooseCarComponent.Builder> builderProvider;

  public DrawerModule_ProvidesChooseCarComponentBuilderFactory(DrawerModule module, Provider<ChooseCarComponent.Builder> builderProvider) {  
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {  
    // Caches nothing: each call fetches a builder again and calls the module method anew.
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(DrawerModule module, Provider<ChooseCarComponent.Builder> builderProvider) {  
    return proxyProvidesChooseCarComponentBuilder(module, builderProvider.get());
  }

  public static DrawerModule_ProvidesChooseCarComponentBuilderFactory create(DrawerModule module, Provider<ChooseCarComponent.Builder> builderProvider) {  
    return new DrawerModule_ProvidesChooseCarComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesChooseCarComponentBuilder(DrawerModule instance, ChooseCarComponent.Builder builder) {  
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null map value.
    return Preconditions.checkNotNull(instance.providesChooseCarComponentBuilder(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
