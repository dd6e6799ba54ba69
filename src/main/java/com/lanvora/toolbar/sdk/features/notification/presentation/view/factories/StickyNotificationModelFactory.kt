/*
 * Gathers the cached configuration and the user's flags into one StickyNotificationModel. The
 * channel and group get fixed ids with names taken from resources, the view-related flags go to
 * NotificationDisplayModelFactory, and the enabled and host-visibility flags are copied across
 * unchanged.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.view.factories

import android.content.Context
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import com.lanvora.toolbar.sdk.data.cache.room.entities.NotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingNotificationConfigurationEntity
import com.lanvora.toolbar.sdk.features.notification.R
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationChannel
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationChannelConfigModel
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationChannelGroup
import com.lanvora.toolbar.sdk.features.notification.model.models.StickyNotificationModel
import javax.inject.Inject

/**
 * Channel and group names are read from resources on every create, so a locale change shows up in
 * the next model while the ids stay the same. A null onboardingConfiguration is passed on as it
 * is.
 */
class StickyNotificationModelFactory @Inject internal constructor(
    private val context: Context,
    private val notificationDisplayModelFactory: NotificationDisplayModelFactory,
) {
    /**
     * Blocks while the display model downloads its icons, so it must run off the main thread.
     */
    fun create(
        notificationConfiguration: NotificationConfigurationEntity,
        onboardingConfiguration: OnboardingNotificationConfigurationEntity?,
        isToolbarNotificationEnabled: Boolean,
        isRibbonSetVisibleByHostApp: Boolean,
        isOnboardingVisible: Boolean,
        preferredCollapsedViewType: CollapsedViewType,
        isLegacyNotificationExpanded: Boolean,
    ): StickyNotificationModel = StickyNotificationModel(
        isEnabled = isToolbarNotificationEnabled,
        notificationChannelConfigModel = NotificationChannelConfigModel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.ribbon_notification_channel_name)),
            NotificationChannelGroup(CHANNEL_GROUP_ID, context.getString(R.string.ribbon_notification_channel_group_name))
        ),
        notificationDisplayModel = notificationDisplayModelFactory.create(
            notificationConfiguration,
            onboardingConfiguration,
            isOnboardingVisible,
            preferredCollapsedViewType,
            isLegacyNotificationExpanded
        ),
        isVisibleSetByHost = isRibbonSetVisibleByHostApp,
    )

    /**
     * The system keys channel settings by id, so changing this string creates a new channel, and
     * the user's choices on the old one do not carry over.
     */
    internal companion object {
        // ToolbarActiveUtils recognises the toolbar by this channel id.
        const val CHANNEL_ID = "action_toolbar"
        // The group id likewise keeps its settings only while this string stays the same.
        const val CHANNEL_GROUP_ID = "action_toolbar_group"
    }
}
