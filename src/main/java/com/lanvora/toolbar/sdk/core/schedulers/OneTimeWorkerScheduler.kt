/*
 * Enqueues one-time WorkManager jobs under a unique name. run has buildRequest build a request for
 * the reified worker type with the given constraints and initial delay, then enqueues it.
 * runWhenConnected is run with a connected-network constraint. Defaults are the KEEP policy, no
 * delay and no constraints.
 */
package com.lanvora.toolbar.sdk.core.schedulers

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OneTimeWorkerScheduler @Inject constructor(val workManager: WorkManager) {

    /**
     * With KEEP, WorkManager ignores a new call with the same workerName while earlier work under
     * that name is still pending or running.
     */
    inline fun <reified W : ListenableWorker> run(
        workerName: String,
        existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP,
        initialDelay: InitialDelay = InitialDelay(),
        constraints: Constraints = Constraints.NONE,
    ) {
        workManager.enqueueUniqueWork(
            workerName,
            existingWorkPolicy,
            buildRequest<W>(
                constraints = constraints,
                initialDelay = initialDelay
            )
        )
    }

    /**
     * Public, inline and reified so OneTimeWorkRequestBuilder knows the worker class; public
     * inline functions may only call public API.
     */
    inline fun <reified W : ListenableWorker> buildRequest(
        constraints: Constraints,
        initialDelay: InitialDelay
    ): OneTimeWorkRequest {
       return OneTimeWorkRequestBuilder<W>()
           .setConstraints(constraints)
           .setInitialDelay(initialDelay.delay, initialDelay.delayUnit)
            .build()

    }

    inline fun <reified W : ListenableWorker> runWhenConnected(
        workerName: String,
        existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP,
        initialDelay: InitialDelay = InitialDelay(),
    ) {
        run<W>(
            workerName = workerName,
            existingWorkPolicy = existingWorkPolicy,
            initialDelay = initialDelay,
            constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        )
    }

    /**
     * Defaults to zero milliseconds, so work starts as soon as constraints allow; InitialDelay(5,
     * TimeUnit.MINUTES) waits five minutes after enqueueing.
     */
    class InitialDelay(
        val delay: Long = 0,
        val delayUnit: TimeUnit = TimeUnit.MILLISECONDS,
    )
}
