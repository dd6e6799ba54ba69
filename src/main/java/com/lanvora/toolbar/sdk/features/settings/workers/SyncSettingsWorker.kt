/*
 * Runs a background settings sync through WorkManager. The companion object enqueues one unique,
 * delayed request that needs a network connection. When that request runs, doWork injects its
 * dependencies, calls the repository, and turns the domain result into a WorkManager outcome.
 * Scheduling and cancelling use the same unique work name, so cancelWork stops whatever
 * scheduleOnce queued.
 */
package com.lanvora.toolbar.sdk.features.settings.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.di.LibraryInjection
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeSchedulable
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.features.settings.model.repository.SyncSettingsRepository

import javax.inject.Inject

internal class SyncSettingsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Set by LibraryInjection.inject in doWork rather than by the constructor, so reading it
     * before that call throws.
     */
    @Inject
    lateinit var logger: ToolbarLogger

    @Inject
    lateinit var repository: SyncSettingsRepository

    override suspend fun doWork(): Result {
        // Has to come first because both lateinit fields stay unset until this call.
        LibraryInjection.inject(this)
        return when (val result = repository.getDomainResult()) {
            is DomainResult.Success -> {
                logger.d("SyncSettings worker succeeded")
                Result.success()
            }

            is DomainResult.Failure -> {
                // The failure reason is wrapped in an Exception only so the logger can take it.
                // Result.retry asks WorkManager to run the job again later under its backoff
                // policy.
                logger.e("SyncSettings worker failed. Retrying..", Exception(result.failureReason.toString()))
                Result.retry()
            }
        }
    }

    companion object Scheduler : OneTimeSchedulable {
        override fun cancelWork(workManager: WorkManager) {
            workManager.cancelUniqueWork(TAG)
        }

        override fun scheduleOnce(scheduler: OneTimeWorkerScheduler) {
            // While unique work with this name is still pending or running, KEEP drops the new
            // request, so repeated calls don't stack syncs.
            val policy = ExistingWorkPolicy.KEEP
            val delay = OneTimeWorkerScheduler.InitialDelay()
            val request = OneTimeWorkRequestBuilder<SyncSettingsWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInitialDelay(delay.delay, delay.delayUnit)
                .build()
            scheduler.workManager.enqueueUniqueWork(TAG, policy, request)
        }

        /**
         * Unique work name that both scheduleOnce and cancelWork use.
         */
        private const val TAG: String = "SyncSettingsWorker"
    }
}
