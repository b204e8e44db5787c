/*
 * Declares the root Dagger component, built from the listed modules as one singleton-scoped graph.
 * It extends rest.app.AppComponent, so whatever that interface declares is served by this same
 * graph, and it adds inject for App. The builder needs a Context bound through context() before
 * build(); App.onCreate passes the application itself.
 */
package com.obrilix.obrilix.di

import android.content.Context
import com.obrilix.obrilix.app.App
import com.obrilix.obrilix.repository.RepositoryModule
import com.obrilix.obrilix.rest.factories.FactoryModule
import com.obrilix.obrilix.rest.network.RestModule
import com.obrilix.obrilix.rest.utils.UtilsModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The app's root component: the injections of the older part (rest.app.AppComponent) and the
 * dagger-android part (ContributesModule) in one graph.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ContributesModule::class,
        AppModule::class,
        com.obrilix.obrilix.rest.app.AppModule::class,
        UtilsModule::class,
        RestModule::class,
        FactoryModule::class,
        RepositoryModule::class
    ]
)
interface AppComponent : com.obrilix.obrilix.rest.app.AppComponent {

    fun inject(application: App)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        fun build(): AppComponent
    }
}
