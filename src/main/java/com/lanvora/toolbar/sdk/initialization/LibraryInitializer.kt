/*
 * Sets up the library from the host app's main process: it resets and stores session data, turns
 * logging off, records first-sync and visibility flags, then schedules background workers. Other
 * processes only log a warning.
 */
package com.lanvora.toolbar.sdk.initialization

import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.model.ToolbarCredentials
import com.lanvora.toolbar.sdk.utils.ConfigurationWorkersUtil
import com.lanvora.toolbar.sdk.utils.MainProcessChecker
import javax.inject.Inject

class LibraryInitializer @Inject constructor(
    private val logger: ToolbarLogger,
    private val cacheSessionDataSource: CacheSessionDataSource,
    private val mainProcessChecker: MainProcessChecker,
    private val configurationWorkersUtil: ConfigurationWorkersUtil,
) {
    fun initialize(credentials: ToolbarCredentials, showByDefault: Boolean) {
        // making Library initialization for the main process only
        if (mainProcessChecker.isHostMainProcess()) {
            // Any stored token is cleared before the new publisher key and app id are saved.
            cacheSessionDataSource.apply {
                clearToken()
                savePublisherKey(credentials.publisherKey)
                saveAppId(credentials.appId)
            }
            logger.setLogMode(
                isDebug =  false,
                isEnabled = false
            )
            logger.i("Library has been initialized")
            cacheSessionDataSource.apply {
                saveFirstSyncAfterInit(firstSync = true)
                setDeviceActive(isActive = false)
                saveRibbonVisibleStateByHostApp(showByDefault)
            }
            // Scheduled last, after every cached value above has been written.
            configurationWorkersUtil.scheduleWorkers()
        } else {
            // Includes the process name so skipped subprocess runs can be identified.
            logger.w("Skipping initialisation for subprocess, ${mainProcessChecker.getProcessName()}")
        }
    }
}
