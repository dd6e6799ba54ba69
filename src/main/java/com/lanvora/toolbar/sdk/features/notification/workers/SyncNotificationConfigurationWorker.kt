/*
 * Runs a background job that decides whether the sticky toolbar notification should be shown,
 * using priority rules and a configuration fetched from the repository. doWork injects
 * dependencies, clears a pending one-time sticky job and records device activity. If another app
 * has priority, it disables the notification and stops; otherwise runSync fetches the
 * configuration. handleModel then applies the result and logs analytics, while processFailure
 * handles errors. The companion object schedules this worker every six hours on a connected
 * network and can cancel it by the same unique name.
 */
package com.lanvora.toolbar.sdk.features.notification.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lanvora.toolbar.sdk.analytics.Analytics
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.ToolbarPriorityChecker
import com.lanvora.toolbar.sdk.core.di.LibraryInjection
import com.lanvora.toolbar.sdk.core.schedulers.PeriodicSchedulable
import com.lanvora.toolbar.sdk.core.schedulers.PeriodicWorkerScheduler
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.network.authentication.model.DomainResultFailureReason
import com.lanvora.toolbar.sdk.features.notification.model.analytics.DeviceActiveEvent
import com.lanvora.toolbar.sdk.features.notification.model.analytics.SdkInitEvent
import com.lanvora.toolbar.sdk.features.notification.model.analytics.SdkSyncEvent
import com.lanvora.toolbar.sdk.features.notification.model.models.SyncNotificationModel
import com.lanvora.toolbar.sdk.features.notification.model.repository.SyncNotificationConfigurationRepository
import com.lanvora.toolbar.sdk.features.notification.workers.utils.ToolbarActiveUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class SyncNotificationConfigurationWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    /**
     * Fields below are lateinit and stay unset until LibraryInjection.inject runs in doWork, so
     * reading any of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: SyncNotificationConfigurationRepository

    @Inject
    lateinit var notificationUtil: NotificationUtil

    @Inject
    lateinit var logger: ToolbarLogger

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var cacheSessionDataSource: CacheSessionDataSource

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var priorityChecker: ToolbarPriorityChecker

    @Inject
    lateinit var toolbarActiveUtils: ToolbarActiveUtils

    /**
     * Syncs the sticky toolbar configuration with the backend.
     *
     * If another app has priority, the sticky notification is disabled and the work succeeds.
     *
     * @return [Result.success] when the sync succeeds, [Result.retry] on any failure from the
     *  repository (an [DomainResultFailureReason.UNAUTHENTICATED] failure also disables the
     *  sticky notification)
     */
    override suspend fun doWork(): Result {
        // Must run first because every later step reads the injected lateinit fields.
        LibraryInjection.inject(this)
        logger.d("SyncNotificationConfigurationWorker kick started")
        // Runs before the priority check, so the pending one-time sticky job is cancelled on every
        // path, including the no-priority path.
        workManager.cancelUniqueWork(StickyNotificationWorker.ONETIME_WORKER_NAME)
        // The first run with the flag unset only sets it and logs nothing; every later run logs
        // DeviceActiveEvent with the current toolbar state.
        if (cacheSessionDataSource.isDeviceActive()) {
            analytics.logEvent(DeviceActiveEvent(toolbarActiveUtils.isToolbarActive()))
        } else {
            cacheSessionDataSource.setDeviceActive(true)
        }

        // The no-priority path returns success rather than retry, so WorkManager waits for the
        // next period instead of rerunning soon.
        return if (!priorityChecker.hasPriority()) {
            logger.w("Other priority app installed. Hence, disabling toolbar notification")
            notificationUtil.disableStickyNotification()
            Result.success()
        } else {
            runSync()
        }
    }

    private suspend fun runSync(): Result {
        return when (val result = repository.getDomainResult()) {
            is DomainResult.Success -> {
                handleModel(result.value)
                Result.success()
            }
            is DomainResult.Failure -> {
                processFailure(result.failureReason)
                // Every failure reason returns retry, so WorkManager reruns the job with its
                // backoff policy, whatever processFailure did.
                Result.retry()
            }
        }
    }

    private suspend fun processFailure(reason: DomainResultFailureReason) {
        // Only UNAUTHENTICATED changes the notification; any other reason leaves the current
        // notification state unchanged.
        if (reason == DomainResultFailureReason.UNAUTHENTICATED) {
            logger.hd("Authentication failed. Hence, disabling toolbar notification")
            notificationUtil.disableStickyNotification()
        } else {
            // unknown failure no-op
        }
    }

    private suspend fun handleModel(model: SyncNotificationModel?) {
        // A null model, or one where either flag is false, falls to the disable branch.
        if (model != null && model.isEnabled && model.isVisibleSetByHost) {
            logger.hd("Sticky Toolbar is Enabled as per configuration...Enabling Sticky Notification")
            notificationUtil.enableStickyNotificationFromBackground()
        } else {
            logger.w("Sticky Toolbar is Disabled as per configuration...Disabling Sticky Notification")
            notificationUtil.disableStickyNotification()
        }
        // With a null model, the events get an empty installation id and the string "false" for
        // visibility.
        val installationId = model?.installationId.orEmpty()
        val visibleSetByHost = (model?.isVisibleSetByHost ?: false).toString()
        // The flag is cleared before SdkInitEvent is logged, so the init event fires once per flag
        // reset, while SdkSyncEvent fires on every successful sync.
        if (cacheSessionDataSource.isFirstSyncAfterInit()) {
            cacheSessionDataSource.saveFirstSyncAfterInit(false)
            analytics.logEvent(SdkInitEvent(installationId, visibleSetByHost))
        }
        // The timestamp is epoch milliseconds sent as a decimal string.
        analytics.logEvent(SdkSyncEvent(installationId, visibleSetByHost, System.currentTimeMillis().toString()))
    }

    /**
     * Scheduler for periodic work.
     */
    companion object Scheduler : PeriodicSchedulable {
        override fun schedulePeriodically(scheduler: PeriodicWorkerScheduler) {
            // A six-hour repeat interval, so on a connected network the sync runs at most about
            // four times a day.
            val interval = PeriodicWorkerScheduler.PeriodicInterval(
                repeatInterval = 6L,
                repeatIntervalUnit = TimeUnit.HOURS,
            )

            // REPLACE swaps out any existing request with this unique name on each call, and the
            // CONNECTED constraint holds each run until a network is available.
            scheduler.workManager.enqueueUniquePeriodicWork(
                "SyncNotificationConfigurationWorker",
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequestBuilder<SyncNotificationConfigurationWorker>(
                    repeatInterval = interval.repeatInterval,
                    repeatIntervalTimeUnit = interval.repeatIntervalUnit,
                ).setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                ).build(),
            )
        }

        override fun cancelPeriodicWork(workManager: WorkManager) {
            // This name must match the one used in enqueueUniquePeriodicWork, or the periodic work
            // stays scheduled.
            workManager.cancelUniqueWork("SyncNotificationConfigurationWorker")
        }
    }
}
