/*
 * Registers an Android injector for Dialog. The @Binds @IntoMap method puts the subcomponent's
 * builder into Dagger's class-keyed injector-factory map under Dialog.class. The subcomponent,
 * which declares no modules of its own, then performs the injection.
 */
package com.obrilix.obrilix.di;

import com.obrilix.obrilix.ui.dialog.Dialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ContributesModule_ContributeDialog.DialogSubcomponent.class
)
public abstract class ContributesModule_ContributeDialog {
  /**
   * Private so the class is never instantiated; Dagger only reads its annotations.
   */
  private ContributesModule_ContributeDialog() {}

  @Binds
  @IntoMap
  @ClassKey(Dialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogSubcomponent.Builder builder);

  @Subcomponent
  public interface DialogSubcomponent extends AndroidInjector<Dialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Dialog> {}
  }
}
