/*
 * Schedules a ListenableWorker type as unique periodic WorkManager work. run and runWhenConnected
 * build the constraints, pass them with a PeriodicInterval to buildRequest, then enqueue the
 * request under workerName, so the policy decides what happens to existing work of that name. The
 * functions are inline with a reified type so the worker class is taken from the call site, which
 * requires workManager and buildRequest to be public.
 */
package com.lanvora.toolbar.sdk.core.schedulers

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PeriodicWorkerScheduler
@Inject
constructor(
    val workManager: WorkManager,
) {
    inline fun <reified W : ListenableWorker> run(
        workerName: String,
        periodicInterval: PeriodicInterval,
        periodicWorkPolicy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.REPLACE,
        constraints: Constraints = Constraints.NONE,
    ) {
        val request = buildRequest<W>(constraints, periodicInterval)
        workManager.enqueueUniquePeriodicWork(workerName, periodicWorkPolicy, request)
    }

    inline fun <reified W : ListenableWorker> runWhenConnected(
        workerName: String,
        periodicInterval: PeriodicInterval,
        periodicWorkPolicy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.REPLACE,
    ) {
        // Network reachability is the only requirement; every other constraint keeps its default.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = buildRequest<W>(constraints, periodicInterval)
        workManager.enqueueUniquePeriodicWork(workerName, periodicWorkPolicy, request)
    }

    inline fun <reified W : ListenableWorker> buildRequest(
        constraints: Constraints,
        periodicInterval: PeriodicInterval,
    ): PeriodicWorkRequest = PeriodicWorkRequestBuilder<W>(
        periodicInterval.repeatInterval,
        periodicInterval.repeatIntervalUnit,
        periodicInterval.flexTimeInterval,
        periodicInterval.flexTimeIntervalUnit,
    )
        .setConstraints(constraints)
        .build()

    // The defaults are WorkManager's minimum values, 15 minutes for the repeat and 5 minutes for
    // the flex window, both given in milliseconds.
    data class PeriodicInterval(
        val repeatInterval: Long = PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS,
        val repeatIntervalUnit: TimeUnit = TimeUnit.MILLISECONDS,
        val flexTimeInterval: Long = PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS,
        val flexTimeIntervalUnit: TimeUnit = TimeUnit.MILLISECONDS,
    )
}
