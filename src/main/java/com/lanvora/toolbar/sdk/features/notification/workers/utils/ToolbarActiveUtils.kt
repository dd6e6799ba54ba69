/*
 * Reports whether any notification currently shown by the system belongs to the sticky
 * notification channel.
 */
package com.lanvora.toolbar.sdk.features.notification.workers.utils

import android.app.NotificationManager
import com.lanvora.toolbar.sdk.features.notification.presentation.view.factories.StickyNotificationModelFactory
import javax.inject.Inject

class ToolbarActiveUtils @Inject constructor(
    private val notificationManager: NotificationManager,
) {
    fun isToolbarActive(): Boolean {
        // Matches by channel id alone, so any notification on that channel counts; with no active
        // notifications the result is false.
        return notificationManager.activeNotifications.any { it.notification.channelId == StickyNotificationModelFactory.CHANNEL_ID }
    }
}
