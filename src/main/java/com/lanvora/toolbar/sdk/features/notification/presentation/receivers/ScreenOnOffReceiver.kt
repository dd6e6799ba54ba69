/*
 * Constructed by NotificationModule rather than by the system, so it takes its scheduler and
 * logger through the constructor and makes no injection call.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.features.notification.workers.StickyNotificationWorker

/**
 * Registered at run time by StickyNotificationService. Each screen change runs the worker once,
 * which updates the notification while the screen is off, or when a refresh is pending.
 */
class ScreenOnOffReceiver(
    private val scheduler: OneTimeWorkerScheduler,
    private val logger: ToolbarLogger,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // All other actions are ignored; both screen on and screen off queue the same one-time
        // worker through the shared scheduler.
        if (intent.action == Intent.ACTION_SCREEN_ON || intent.action == Intent.ACTION_SCREEN_OFF) {
            logger.d("Screen changed (${intent.action}), scheduling StickyNotificationWorker")
            StickyNotificationWorker.Scheduler.scheduleOnce(scheduler)
        }
    }
}
