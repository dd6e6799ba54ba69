/*
 * Pairs enqueueing a one-time worker through OneTimeWorkerScheduler with cancelling it directly on
 * WorkManager.
 */
package com.lanvora.toolbar.sdk.core.schedulers

import androidx.work.WorkManager

/**
 * Implemented by the Scheduler companion of a worker that runs once per request.
 */
interface OneTimeSchedulable {
    fun scheduleOnce(scheduler: OneTimeWorkerScheduler)

    fun cancelWork(workManager: WorkManager)
}
