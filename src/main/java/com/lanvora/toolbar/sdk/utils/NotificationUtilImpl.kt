/*
 * Starts, stops and refreshes the sticky notification by coordinating WorkManager work, an alarm
 * scheduler and StickyNotificationService. Enabling from the background only resets the alarm to
 * fire immediately. Enabling from the foreground also queues a one-off StickyNotificationWorker
 * run before resetting the alarm to its normal schedule. Disabling cancels the worker and the
 * alarm, then stops the service. Checking whether the notification is running and rebuilding it
 * both rely on the shared StickyNotificationService.NOTIFICATION_ID.
 */
package com.lanvora.toolbar.sdk.utils

import android.content.Context
import android.app.NotificationManager
import android.content.Intent
import androidx.work.WorkManager
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.features.notification.alarm.StickyNotificationAlarmScheduler
import com.lanvora.toolbar.sdk.features.notification.model.repository.StickyNotificationRepository
import com.lanvora.toolbar.sdk.features.notification.presentation.services.StickyNotificationService
import com.lanvora.toolbar.sdk.features.notification.presentation.view.factories.StickyNotificationFactory
import com.lanvora.toolbar.sdk.features.notification.workers.StickyNotificationWorker

class NotificationUtilImpl(
    private val context: Context,
    private val alarmScheduler: StickyNotificationAlarmScheduler,
    private val workManager: WorkManager,
    private val oneTimeWorkerScheduler: OneTimeWorkerScheduler,
    private val logger: ToolbarLogger,
    private val notificationManager: NotificationManager,
    private val stickyNotificationRepository: StickyNotificationRepository,
    private val stickyNotificationFactory: StickyNotificationFactory
) : NotificationUtil {

    /**
     * Work and alarm are cancelled before the service is stopped, because stopping the service
     * alone would leave them scheduled.
     */
    override suspend fun disableStickyNotification() {
        workerScheduler.cancelWork(workManager)
        alarmScheduler.cancel()
        context.stopService(Intent(context, StickyNotificationService::class.java))
    }

    override suspend fun enableStickyNotificationFromBackground() {
        logger.d(
            "Scheduling StickyNotificationWorker periodically from background. " +
                "Danger of parallel execution"
        )
        // Each enable path cancels the alarm before scheduling it again, so any earlier alarm is
        // cleared first.
        alarmScheduler.cancel()
        alarmScheduler.scheduleImmediately()
    }

    override suspend fun enableStickyNotificationFromForeground() {
        logger.d(
            "Scheduling StickyNotificationWorker periodically from foreground. " +
                "Danger of parallel execution"
        )
        StickyNotificationWorker.Scheduler.scheduleOnce(oneTimeWorkerScheduler)
        alarmScheduler.cancel()
        alarmScheduler.schedule()
    }

    // NOTIFICATION_ID is the id under which the sticky notification is posted
    override suspend fun isStickyNotificationRunning(): Boolean = notificationManager
        .activeNotifications.any { it.id == StickyNotificationService.NOTIFICATION_ID }

    override suspend fun recreateNotification() {
        // Only a Success rebuilds and posts the notification; a Failure is logged with its reason
        // wrapped in an Exception, and any other result is ignored.
        val stickyNotificationModel = stickyNotificationRepository.getDomainResult()
        if (stickyNotificationModel is DomainResult.Success) {
            val notification =
                stickyNotificationFactory.createStickyNotification(stickyNotificationModel.value)
            // Posting under NOTIFICATION_ID replaces the existing sticky notification in place and
            // keeps it matching isStickyNotificationRunning.
            notificationManager.notify(StickyNotificationService.NOTIFICATION_ID, notification)
        } else if (stickyNotificationModel is DomainResult.Failure) {
            logger.e(
                "Failed to get Sticky notification model",
                Exception(stickyNotificationModel.failureReason.toString())
            )
        }
    }

    /**
     * Resolves to the StickyNotificationWorker.Scheduler object on every access, giving cancelWork
     * a receiver without holding it in a field.
     */
    private val workerScheduler: StickyNotificationWorker.Scheduler
        get() = StickyNotificationWorker.Scheduler
}
