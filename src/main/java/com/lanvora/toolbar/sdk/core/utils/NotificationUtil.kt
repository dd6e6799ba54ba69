/*
 * Controls the sticky toolbar notification. Every method suspends, and enabling has separate
 * background and foreground variants.
 */
package com.lanvora.toolbar.sdk.core.utils

interface NotificationUtil {
    suspend fun disableStickyNotification()

    suspend fun enableStickyNotificationFromBackground()

    suspend fun enableStickyNotificationFromForeground()

    suspend fun isStickyNotificationRunning(): Boolean

    suspend fun recreateNotification()
}
