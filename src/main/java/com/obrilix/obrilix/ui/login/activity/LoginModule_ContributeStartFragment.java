/*
 * Registers StartFragment for injection. The bind method places the subcomponent's Builder into a
 * map keyed by StartFragment.class, so a dispatching injector can look up that builder for a
 * StartFragment and build a subcomponent that injects it.
 */
package com.obrilix.obrilix.ui.login.activity;

import com.obrilix.obrilix.ui.login.start.StartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginModule_ContributeStartFragment.StartFragmentSubcomponent.class)
abstract public class LoginModule_ContributeStartFragment {

    /**
     * The private constructor keeps the module from being instantiated, so only its abstract
     * bindings are read.
     */
    private LoginModule_ContributeStartFragment() {}

    @Binds
    @IntoMap
    @ClassKey(StartFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StartFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface StartFragmentSubcomponent extends AndroidInjector<StartFragment>{
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StartFragment> {}
    }
}
