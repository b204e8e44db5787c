/*
 * Dagger bindings that supply RepositoryImpl wherever Repository is requested and RestEmitterImpl
 * wherever RestEmitter is requested, each scoped as a singleton within its component.
 */
package com.obrilix.obrilix.repository

import com.obrilix.obrilix.repository.emitters.RestEmitter
import com.obrilix.obrilix.repository.emitters.RestEmitterImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface RepositoryModule {

    @Binds
    @Singleton
    fun repository(repository: RepositoryImpl): Repository

    @Binds
    @Singleton
    fun rest(emitter: RestEmitterImpl): RestEmitter
}
