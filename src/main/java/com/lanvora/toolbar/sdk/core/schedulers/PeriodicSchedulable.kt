/*
 * The periodic counterpart of OneTimeSchedulable: it schedules through PeriodicWorkerScheduler and
 * cancels through WorkManager.
 */
package com.lanvora.toolbar.sdk.core.schedulers

import androidx.work.WorkManager

/**
 * Implemented by the Scheduler companion of a worker that runs periodically.
 */
interface PeriodicSchedulable {
    fun schedulePeriodically(scheduler: PeriodicWorkerScheduler)

    fun cancelPeriodicWork(workManager: WorkManager)
}
