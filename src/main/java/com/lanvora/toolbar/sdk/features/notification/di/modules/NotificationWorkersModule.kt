/*
 * The methods are abstract declarations read by Dagger's code generator and are never called.
 */
package com.lanvora.toolbar.sdk.features.notification.di.modules

import com.lanvora.toolbar.sdk.features.notification.workers.StickyNotificationWorker
import com.lanvora.toolbar.sdk.features.notification.workers.SyncNotificationConfigurationWorker
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * WorkManager builds the workers, which then call LibraryInjection.inject(this): these entries let
 * the component's injector map find them. Internal, as the workers are.
 */
@Module
internal abstract class NotificationWorkersModule {
    /**
     * Dropping an entry leaves its worker with no injector, so that worker's self-injection fails.
     */
    @ContributesAndroidInjector
    abstract fun contributeStickyNotificationWorker(): StickyNotificationWorker

    @ContributesAndroidInjector
    abstract fun contributeSyncNotificationConfigurationWorker(): SyncNotificationConfigurationWorker
}
