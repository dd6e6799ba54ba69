/*
 * Has dagger.android generate a subcomponent for SyncSettingsWorker, so its injected fields can be
 * filled after construction.
 */
package com.lanvora.toolbar.sdk.features.settings.di.modules

import com.lanvora.toolbar.sdk.features.settings.workers.SyncSettingsWorker
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Lets LibraryInjection.inject fill the worker that WorkManager builds.
 */
@Module
internal abstract class SettingsWorkersModule {
    /**
     * The method has no body; the return type alone picks the class to inject.
     */
    @ContributesAndroidInjector
    abstract fun contributeSyncSettingsWorker(): SyncSettingsWorker
}
