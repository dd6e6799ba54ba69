/*
 * Provides the system NotificationManager as one shared instance. It builds a fresh
 * ScreenOnOffReceiver on each request, from the graph's scheduler and logger.
 */
package com.lanvora.toolbar.sdk.features.notification.di.modules

import android.app.NotificationManager
import android.content.Context
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.features.notification.presentation.receivers.ScreenOnOffReceiver
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NotificationModule {
    /**
     * The system service is looked up once and reused for the component's lifetime.
     */
    @Provides
    @Singleton
    fun providesNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Unscoped: each StickyNotificationService registers and unregisters its own receiver.
     */
    @Provides
    fun providesScreenOnOffReceiver(scheduler: OneTimeWorkerScheduler, logger: ToolbarLogger): ScreenOnOffReceiver =
        ScreenOnOffReceiver(scheduler, logger)
}
