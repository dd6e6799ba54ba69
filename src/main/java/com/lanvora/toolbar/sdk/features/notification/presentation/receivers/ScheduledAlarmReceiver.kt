/*
 * Builds its collaborators straight from the Context rather than from the graph, which is why it
 * needs no injection.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.features.notification.alarm.StickyNotificationAlarmScheduler
import com.lanvora.toolbar.sdk.features.notification.workers.StickyNotificationWorker

/**
 * Fired by StickyNotificationAlarmScheduler: runs the notification worker once and sets the next
 * alarm, 15 minutes on, so the notification keeps being refreshed from the background.
 */
class ScheduledAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // It does not check the intent's action, so any delivery queues the worker. The worker is
        // queued before the next alarm is set, so if queueing throws, no next alarm is set.
        StickyNotificationWorker.Scheduler.scheduleOnce(OneTimeWorkerScheduler(WorkManager.getInstance(context)))
        StickyNotificationAlarmScheduler(context).schedule()
    }
}
