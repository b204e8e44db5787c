/*
 * Dagger Factory that yields the Subject<Car> by resolving a MyCarsPresenter and passing it to
 * MyCarsModule.providesSubject. get() passes through provideInstance to the proxy, which makes the
 * module call and rejects a null subject.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter.MyCarsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link Subject}-typed instances that includes nullability information
 * for the instances that it creates.
 */
public final class MyCarsModule_ProvidesSubjectFactory implements Factory<Subject<Car>> {
  private final MyCarsModule module;
  /**
   * Each get() resolves the presenter through this provider, so which presenter's subject is
   * returned depends on what the provider gives back.
   */
  private final Provider<MyCarsPresenter> presenterProvider;

  public MyCarsModule_ProvidesSubjectFactory(
      MyCarsModule module, Provider<MyCarsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Subject<Car> get() {
    return provideInstance(module, presenterProvider);
  }

  public static Subject<Car> provideInstance(
      MyCarsModule module, Provider<MyCarsPresenter> presenterProvider) {
    // The presenter comes first and the module then reads its subject, so a presenter that returns
    // a null subject fails in the proxy below.
    return proxyProvidesSubject(module, presenterProvider.get());
  }

  public static MyCarsModule_ProvidesSubjectFactory create(
      MyCarsModule module, Provider<MyCarsPresenter> presenterProvider) {
    return new MyCarsModule_ProvidesSubjectFactory(module, presenterProvider);
  }

  /**
   * A null subject from the module becomes a NullPointerException carrying this message.
   */
  public static Subject<Car> proxyProvidesSubject(
      MyCarsModule instance, MyCarsPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesSubject(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
