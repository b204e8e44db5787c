/*
 * Dagger factory that returns the module's command subject; it needs no providers because
 * DrawerModule.providesSubject only reads the field set in the module's constructor.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import android.util.Pair;

import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class DrawerModule_ProvidesSubjectFactory implements Factory<Subject<Pair<DrawerCommandType, ?>>> {
  private final DrawerModule module;

  public DrawerModule_ProvidesSubjectFactory(DrawerModule module) {  
    this.module = module;
  }

  @Override
  public Subject<Pair<DrawerCommandType, ?>> get() {  
    return provideInstance(module);
  }

  public static Subject<Pair<DrawerCommandType, ?>> provideInstance(DrawerModule module) {  
    // Each call returns the same subject object, because the module hands back its field rather
    // than creating one.
    return proxyProvidesSubject(module);
  }

  public static DrawerModule_ProvidesSubjectFactory create(DrawerModule module) {  
    return new DrawerModule_ProvidesSubjectFactory(module);
  }

  public static Subject<Pair<DrawerCommandType, ?>> proxyProvidesSubject(DrawerModule instance) {  
    // A null from the module would raise a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
