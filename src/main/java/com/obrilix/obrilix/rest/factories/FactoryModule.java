/*
 * Dagger module exposing the three factories as singletons, plus the command-result subject owned
 * by the up-button factory.
 */
package com.obrilix.obrilix.rest.factories;

import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;

import dagger.Module;
import dagger.Provides;

import io.reactivex.subjects.Subject;

import javax.inject.Singleton;

@Module
public class FactoryModule {

    @Provides
    @Singleton
    UpButtonFactory providesUpButtonFactory() {
        return new UpButtonFactory();
    }

    @Provides
    @Singleton
    DownButtonFactory providesDownButtonFactory() {
        return new DownButtonFactory();
    }

    @Provides
    @Singleton
    DrawerFragmentFactory providesDrawerFragmentFactory() {
        return new DrawerFragmentFactory();
    }

    /**
     * Unscoped, yet it returns the subject field of the singleton UpButtonFactory, so each
     * injection within a component gets the same subject.
     */
    @Provides
    Subject<CommandResult> providesUpButtonSubject(UpButtonFactory factory) {
        return factory.getSubject();
    }

}
