package com.lanvora.toolbar.sdk.features.notification.workers

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Shared by every StickyNotificationWorker run, so two runs never restart the service at once.
 */
internal val stickyNotificationLock: Lock = ReentrantLock()
