/*
 * Injects itself only when the broadcast is a boot, then does the preference read and the restart
 * on the injected dispatcher, off the main thread. goAsync keeps the broadcast open until the
 * finally block calls finish, whether the work returns or throws.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.di.LibraryInjection
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A reboot drops the notification and every alarm. If the user keeps the toolbar on, a refresh is
 * requested and the alarm chain restarted from the background.
 */
class BootCompletedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @set:Inject
    lateinit var logger: ToolbarLogger

    @set:Inject
    lateinit var cacheUserPreferencesDataSource: CacheUserPreferencesDataSource

    @set:Inject
    lateinit var notificationUtil: NotificationUtil

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns before injection and does no work at all.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        LibraryInjection.inject(this)
        // This must be taken inside onReceive, before it returns, so the process stays alive while
        // the coroutine runs.
        val pendingResult = goAsync()
        // A new scope is made for each broadcast and nothing here cancels it; it ends when the
        // launched job completes.
        CoroutineScope(coroutineDispatcher).launch {
            try {
                if (cacheUserPreferencesDataSource.isToolbarNotificationEnabled()) {
                    logger.d("Boot completed, restarting the sticky notification")
                    // The refresh flag is written before the restart is requested, so anything the
                    // restart triggers already finds the flag set.
                    cacheUserPreferencesDataSource.setNotificationRefresh(true)
                    notificationUtil.enableStickyNotificationFromBackground()
                }
            } finally {
                // This runs even if a preference read or the restart throws, so the pending
                // broadcast is always closed.
                pendingResult.finish()
            }
        }
    }
}
