/*
 * Dagger factory for the drawer presenter: get() pulls an ObjectManager and a
 * Subject<CommandResult> from their providers and hands both to
 * DrawerModule.providesDrawerPresenter, which chooses the demo or the real implementation from the
 * module's flags.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.ui.drawer.activity.presenter.DrawerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class DrawerModule_ProvidesDrawerPresenterFactory implements Factory<DrawerPresenter> {
  private final DrawerModule module;
  private final Provider<ObjectManager> objectManagerProvider;
  /**
   * Resolved on every call, including demo mode, where the module then does not use it.
   */
  private final Provider<Subject<CommandResult>> upButtonSubjectProvider;

  public DrawerModule_ProvidesDrawerPresenterFactory(DrawerModule module, Provider<ObjectManager> objectManagerProvider, Provider<Subject<CommandResult>> upButtonSubjectProvider) {  
    this.module = module;
    this.objectManagerProvider = objectManagerProvider;
    this.upButtonSubjectProvider = upButtonSubjectProvider;
  }

  @Override
  public DrawerPresenter get() {  
    return provideInstance(module, objectManagerProvider, upButtonSubjectProvider);
  }

  public static DrawerPresenter provideInstance(DrawerModule module, Provider<ObjectManager> objectManagerProvider, Provider<Subject<CommandResult>> upButtonSubjectProvider) {  
    // Queries objectManagerProvider first, then upButtonSubjectProvider, before the module method
    // runs; nothing is cached here, so each call can build a new presenter.
    return proxyProvidesDrawerPresenter(module, objectManagerProvider.get(), upButtonSubjectProvider.get());
  }

  public static DrawerModule_ProvidesDrawerPresenterFactory create(DrawerModule module, Provider<ObjectManager> objectManagerProvider, Provider<Subject<CommandResult>> upButtonSubjectProvider) {  
    return new DrawerModule_ProvidesDrawerPresenterFactory(module, objectManagerProvider, upButtonSubjectProvider);
  }

  public static DrawerPresenter proxyProvidesDrawerPresenter(DrawerModule instance, ObjectManager objectManager, Subject<CommandResult> upButtonSubject) {  
    // A null presenter from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDrawerPresenter(objectManager, upButtonSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
