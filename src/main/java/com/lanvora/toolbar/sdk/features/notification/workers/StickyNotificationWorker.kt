/*
 * Runs as a one-time WorkManager job that reads the sticky notification model and, depending on
 * the screen state and a cached refresh flag, restarts the notification service with it. doWork
 * first injects the fields, then asks the repository for the model. showNotification checks the
 * enabled flags, logs the onboarding start event, registers the channel and group, and restarts
 * the service under a shared lock. The companion schedules and cancels the job under one unique
 * name.
 */
package com.lanvora.toolbar.sdk.features.notification.workers

import android.content.Context
import android.os.PowerManager
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lanvora.toolbar.sdk.analytics.Analytics
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.di.LibraryInjection
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeSchedulable
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.features.notification.model.analytics.factories.OnboardingNotificationEventsFactory
import com.lanvora.toolbar.sdk.features.notification.model.models.StickyNotificationModel
import com.lanvora.toolbar.sdk.features.notification.model.repository.StickyNotificationRepository
import com.lanvora.toolbar.sdk.features.notification.presentation.services.StickyNotificationService
import com.lanvora.toolbar.sdk.features.notification.workers.utils.NotificationChannelUtils
import javax.inject.Inject
import kotlin.concurrent.withLock

internal class StickyNotificationWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var repository: StickyNotificationRepository

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var cacheUserPreferencesDataSource: CacheUserPreferencesDataSource

    @Inject
    lateinit var logger: ToolbarLogger

    @Inject
    lateinit var notificationChannelUtils: NotificationChannelUtils

    @Inject
    lateinit var onboardingNotificationEventsFactory: OnboardingNotificationEventsFactory

    /**
     * LibraryInjection.inject must run before any injected field is used, or the lateinit fields
     * throw. The job reports success in every branch, even after a repository failure, so
     * WorkManager never retries it.
     */
    override suspend fun doWork(): Result {
        LibraryInjection.inject(this)
        logger.d("StickyNotification Worker kick started")

        // With the screen on and the refresh flag set, the notification is shown and the flag
        // cleared. With the screen on and the flag unset, nothing happens. With the screen off, it
        // is shown and the flag is left as it is.
        when (val result = repository.getDomainResult()) {
            is DomainResult.Success -> {
                // While the screen is on, refresh only when requested; while it is off, always update
                if (cacheUserPreferencesDataSource.isNotificationToBeRefreshed() && isScreenInteractive()) {
                    showNotification(result.value)
                    // The flag is cleared even when showNotification returned early because the
                    // model was disabled.
                    cacheUserPreferencesDataSource.setNotificationRefresh(false)
                } else if (!isScreenInteractive()) {
                    showNotification(result.value)
                    logger.hd("### Updated StickyNotification when screen is off")
                }
            }

            is DomainResult.Failure -> {
                logger.e(
                    "Failed to get Sticky notification model",
                    Exception(result.failureReason.toString())
                )
            }
        }

        return Result.success()
    }

    private fun showNotification(model: StickyNotificationModel) {
        // Both isEnabled and isVisibleSetByHost must be true. Otherwise nothing below runs, so no
        // event is logged and the service is left as it is.
        if (!(model.isEnabled && model.isVisibleSetByHost)) {
            return
        }
        logger.hd("Sticky Notification is Enabled..So proceeding with notification display")

        // The onboarding start event is logged on every display while onboarding is visible, not
        // only the first.
        if (model.notificationDisplayModel.isOnboardingVisible) {
            analytics.logEvent(
                onboardingNotificationEventsFactory.createOnboardingNotificationStartEvent(
                    model.notificationDisplayModel
                )
            )
        }

        // Create or update Notification channel and Group
        notificationChannelUtils.registerChannelAndGroup(model.notificationChannelConfigModel)

        // Start or restart the StickyNotificationService
        stickyNotificationLock.withLock {
            // The lock is held through the one-second sleep, so another caller of
            // stickyNotificationLock waits until this restart has had time to draw. Thread.sleep
            // blocks the worker's thread rather than suspending. An interruption only cuts the
            // wait short: it is logged and the job still succeeds.
            try {
                StickyNotificationService.restart(context, model)
                // Wait for the service to start and draw the notification.
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                logger.w("Waiting for StickyNotificationService restart interrupted")
            }
        }
    }

    /**
     * Reads PowerManager.isInteractive, which is true while the device is awake for user
     * interaction.
     */
    private fun isScreenInteractive(): Boolean {
        val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }

    companion object Scheduler : OneTimeSchedulable {

        const val ONETIME_WORKER_NAME = "sticky_notification_worker_onetime"

        /**
         * Cancels by the same unique name used in scheduleOnce, so a pending or running instance
         * of this job is stopped.
         */
        override fun cancelWork(workManager: WorkManager) {
            workManager.cancelUniqueWork(ONETIME_WORKER_NAME)
        }

        /**
         * Uses KEEP: if work under ONETIME_WORKER_NAME is already enqueued or running, this
         * request is dropped rather than replacing it. Constraints.NONE lets it run with no
         * network or charging conditions, after the scheduler's default initial delay.
         */
        override fun scheduleOnce(scheduler: OneTimeWorkerScheduler) {
            with(scheduler) {
                val initialDelay = OneTimeWorkerScheduler.InitialDelay()
                val workRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<StickyNotificationWorker>()
                    .setConstraints(Constraints.NONE)
                    .setInitialDelay(initialDelay.delay, initialDelay.delayUnit)
                    .build()

                workManager.enqueueUniqueWork(
                    ONETIME_WORKER_NAME,
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )
            }
        }
    }
}
