/*
 * Dagger factory for the SettingsFragment entry of the builder map: it obtains a
 * SettingsComponent.Builder from builderProvider and passes it through
 * DrawerModule.providesSettingsComponentBuilder, returning it as a FragmentComponentBuilder.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component.SettingsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvidesSettingsComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final DrawerModule module;
  private final Provider<SettingsComponent.Builder> builderProvider;

  public DrawerModule_ProvidesSettingsComponentBuilderFactory(DrawerModule module, Provider<SettingsComponent.Builder> builderProvider) {  
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {  
    // Holds no cached value; every call goes through provideInstance again.
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(DrawerModule module, Provider<SettingsComponent.Builder> builderProvider) {  
    // The builder provider is asked anew on each call, before the module method runs.
    return proxyProvidesSettingsComponentBuilder(module, builderProvider.get());
  }

  public static DrawerModule_ProvidesSettingsComponentBuilderFactory create(DrawerModule module, Provider<SettingsComponent.Builder> builderProvider) {  
    return new DrawerModule_ProvidesSettingsComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesSettingsComponentBuilder(DrawerModule instance, SettingsComponent.Builder builder) {  
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(instance.providesSettingsComponentBuilder(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
