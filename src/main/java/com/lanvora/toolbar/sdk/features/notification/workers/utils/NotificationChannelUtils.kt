/*
 * Registers the toolbar notification's channel group and its low-importance channel with the
 * system NotificationManager, taking every id and name from a configuration model and placing the
 * channel inside that group.
 */
package com.lanvora.toolbar.sdk.features.notification.workers.utils

import android.app.NotificationManager
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationChannelConfigModel
import javax.inject.Inject

class NotificationChannelUtils @Inject constructor(
    private val notificationManager: NotificationManager,
) {
    /**
     * Creating an existing group or channel again only updates its name, so this is safe on every
     * run. Low importance keeps each refresh of the toolbar silent.
     */
    fun registerChannelAndGroup(config: NotificationChannelConfigModel) {
        // The group is registered first, so it already exists when the channel below names it as
        // its group.
        notificationManager.createNotificationChannelGroup(
            android.app.NotificationChannelGroup(config.group.group_id, config.group.group_name)
        )
        notificationManager.createNotificationChannel(
            android.app.NotificationChannel(
                config.channel.id,
                config.channel.name,
                NotificationManager.IMPORTANCE_LOW
            ).apply { group = config.group.group_id }
        )
    }
}
