/*
 * Dagger Factory that builds a MyCarsViewHolderFactory from MyCarsModule, a Subject<Car> provider
 * and a CarIconManager provider. get() calls provideInstance, which resolves both dependencies in
 * argument order, and then the proxy, which calls providesMyCarsViewHolderFactory and rejects a
 * null result. The subject comes from the presenter, so this factory indirectly depends on the
 * presenter binding.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.CarIconManager;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.MyCarsViewHolderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link MyCarsViewHolderFactory}-typed instances that includes nullability
 * information for the instances that it creates.
 */
public final class MyCarsModule_ProvidesMyCarsViewHolderFactoryFactory
    implements Factory<MyCarsViewHolderFactory> {
  private final MyCarsModule module;
  /**
   * Each resolution goes through the subject binding, which reads the subject from a presenter.
   */
  private final Provider<Subject<Car>> subjectProvider;
  /**
   * Supplies the icon manager handed to every view-holder factory built here.
   */
  private final Provider<CarIconManager> iconManagerProvider;

  public MyCarsModule_ProvidesMyCarsViewHolderFactoryFactory(
      MyCarsModule module,
      Provider<Subject<Car>> subjectProvider,
      Provider<CarIconManager> iconManagerProvider) {
    this.module = module;
    this.subjectProvider = subjectProvider;
    this.iconManagerProvider = iconManagerProvider;
  }

  @Override
  public MyCarsViewHolderFactory get() {
    return provideInstance(module, subjectProvider, iconManagerProvider);
  }

  public static MyCarsViewHolderFactory provideInstance(
      MyCarsModule module,
      Provider<Subject<Car>> subjectProvider,
      Provider<CarIconManager> iconManagerProvider) {
    // The subject is resolved before the icon manager, and both are resolved again on every call,
    // so this factory caches nothing between get() calls.
    return proxyProvidesMyCarsViewHolderFactory(module, subjectProvider.get(), iconManagerProvider.get());
  }

  public static MyCarsModule_ProvidesMyCarsViewHolderFactoryFactory create(
      MyCarsModule module,
      Provider<Subject<Car>> subjectProvider,
      Provider<CarIconManager> iconManagerProvider) {
    return new MyCarsModule_ProvidesMyCarsViewHolderFactoryFactory(
        module, subjectProvider, iconManagerProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * method returns null.
   */
  public static MyCarsViewHolderFactory proxyProvidesMyCarsViewHolderFactory(
      MyCarsModule instance, Subject<Car> subject, CarIconManager iconManager) {
    return Preconditions.checkNotNull(
        instance.providesMyCarsViewHolderFactory(subject, iconManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
