/*
 * Supplies the FragmentComponentBuilder for the sort-buttons screen. The builder type is
 * SortButtonsComponent.Builder, while the module method it feeds is
 * providesSortLabelsComponentBuilder. get() delegates to provideInstance, which fetches one
 * builder from builderProvider per call and passes it through the static proxy to the module. The
 * factory keeps no result between calls, and construction through create() resolves nothing.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.sort_buttons.component.SortButtonsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSortLabelsComponentBuilderFactory implements Factory<FragmentComponentBuilder> {
  private final AppModule module;

  private final Provider<SortButtonsComponent.Builder> builderProvider;

  public AppModule_ProvidesSortLabelsComponentBuilderFactory(AppModule module, Provider<SortButtonsComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FragmentComponentBuilder get() {
    return provideInstance(module, builderProvider);
  }

  public static FragmentComponentBuilder provideInstance(AppModule module, Provider<SortButtonsComponent.Builder> builderProvider) {
    // The builder comes from the provider on each call, so this factory adds no caching of its
    // own.
    return proxyProvidesSortLabelsComponentBuilder(module, builderProvider.get());
  }

  public static AppModule_ProvidesSortLabelsComponentBuilderFactory create(AppModule module, Provider<SortButtonsComponent.Builder> builderProvider) {
    return new AppModule_ProvidesSortLabelsComponentBuilderFactory(module, builderProvider);
  }

  public static FragmentComponentBuilder proxyProvidesSortLabelsComponentBuilder(AppModule instance, SortButtonsComponent.Builder sortLabelsComponentBuilder) {
    // checkNotNull throws a NullPointerException with this message if
    // providesSortLabelsComponentBuilder returns null.
    return Preconditions.checkNotNull(instance.providesSortLabelsComponentBuilder(sortLabelsComponentBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
