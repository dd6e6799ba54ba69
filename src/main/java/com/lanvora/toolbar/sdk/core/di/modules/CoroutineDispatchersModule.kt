/*
 * Binds the unqualified CoroutineDispatcher to Dispatchers.IO, so Analytics and every other class
 * that injects a plain dispatcher share it.
 */
package com.lanvora.toolbar.sdk.core.di.modules

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class CoroutineDispatchersModule {
    /**
     * The injected dispatcher runs I/O work: event posts, database and preference access.
     */
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
