/*
 * Schedules the SDK's two background configuration syncs through the injected schedulers: one
 * periodic, one one-time.
 */
package com.lanvora.toolbar.sdk.utils

import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.core.schedulers.PeriodicWorkerScheduler
import com.lanvora.toolbar.sdk.features.notification.workers.SyncNotificationConfigurationWorker
import com.lanvora.toolbar.sdk.features.settings.workers.SyncSettingsWorker
import javax.inject.Inject

/**
 * Holds no state; calling scheduleWorkers again issues both requests again.
 */
class ConfigurationWorkersUtil @Inject constructor(
    private val periodicWorkerScheduler: PeriodicWorkerScheduler,
    private val oneTimeWorkerScheduler: OneTimeWorkerScheduler,
) {
    /**
     * The notification configuration is synced now and every six hours after (a new
     * initialization replaces the schedule); the settings configuration once, when connected.
     */
    fun scheduleWorkers() {
        // Each worker's companion Scheduler sets the timing and constraints; this class only
        // supplies the scheduler to use.
        SyncNotificationConfigurationWorker.Scheduler.schedulePeriodically(periodicWorkerScheduler)
        SyncSettingsWorker.Scheduler.scheduleOnce(oneTimeWorkerScheduler)
    }
}
