/*
 * Turns a StickyNotificationModel into the Notification the service shows. It first sets up an
 * ongoing builder on the model's channel, then chooses between one shared view and a collapsed and
 * expanded pair depending on OS level. createView wraps a layout id in a
 * StickyNotificationCollapsedView and hands it the PendingIntentBuilder for taps, while layoutFor
 * maps variant, expansion and legacy OS onto one of eight layouts. isOnboarding travels in the
 * config but never changes which layout is picked.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.view.factories

import android.app.Notification
import android.content.Context
import android.graphics.drawable.Icon
import com.lanvora.toolbar.sdk.features.notification.R
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationDisplayModel
import com.lanvora.toolbar.sdk.features.notification.model.models.StickyNotificationModel
import com.lanvora.toolbar.sdk.features.notification.presentation.view.StickyNotificationCollapsedView
import com.lanvora.toolbar.sdk.features.notification.presentation.view.StickyNotificationVariant
import com.lanvora.toolbar.sdk.features.notification.presentation.view.builders.intents.PendingIntentBuilder
import com.lanvora.toolbar.sdk.features.notification.presentation.view.builders.views.NotificationViewConfig
import javax.inject.Inject

class StickyNotificationFactory @Inject constructor(
    private val context: Context,
    private val pendingIntentBuilder: PendingIntentBuilder,
) {
    /**
     * From Android 12 the system decorates custom views and expands them itself, so the toolbar
     * gets a collapsed and an expanded view. Before Android 12 one undecorated view fills the
     * notification, and its own button switches it between the two.
     */
    fun createStickyNotification(model: StickyNotificationModel): Notification {
        val displayModel = model.notificationDisplayModel
        // The channel id must name a channel that has already been created. A downloaded bitmap is
        // used as the small icon, and without one the host app's icon resource is used.
        // setOnlyAlertOnce keeps repeated redraws under the same id from alerting again.
        val builder = Notification.Builder(context, model.notificationChannelConfigModel.channel.id)
            .setSmallIcon(
                displayModel.smallIconBitmap?.let { Icon.createWithBitmap(it) }
                    ?: Icon.createWithResource(context, context.applicationInfo.icon)
            )
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
        if (displayModel.isPreAndroid12) {
            // The saved expanded flag picks the single layout, and the same view fills both slots,
            // so the system's expand gesture shows no other content.
            val views = createView(displayModel, displayModel.legacyDeviceExpandButtonModel.isExpanded)
            builder.setCustomContentView(views).setCustomBigContentView(views)
        } else {
            // The decorated style has the system draw the app header around the custom views.
            builder.setStyle(Notification.DecoratedCustomViewStyle())
                .setCustomContentView(createView(displayModel, isExpanded = false))
                .setCustomBigContentView(createView(displayModel, isExpanded = true))
        }
        // Each call builds a new Notification, and the service reposts it under its fixed id.
        return builder.build()
    }

    /**
     * Creates a new view on every call, so the Android 12 path builds two independent views from
     * one display model.
     */
    private fun createView(displayModel: NotificationDisplayModel, isExpanded: Boolean) =
        StickyNotificationCollapsedView(
            context,
            displayModel,
            pendingIntentBuilder,
            layoutFor(
                NotificationViewConfig(
                    variant = displayModel.variant,
                    isExpanded = isExpanded,
                    isLegacyOS = displayModel.isPreAndroid12,
                    isOnboarding = displayModel.isOnboardingVisible,
                )
            )
        )

    /**
     * Onboarding shares the layouts: the binder shows the onboarding buffer and the help icon in
     * place of settings.
     */
    private fun layoutFor(config: NotificationViewConfig): Int = when (config.variant) {
        // The order matters: legacy-and-expanded must be tested before plain legacy, or that
        // branch would catch it. For example, STANDARD, legacy and not expanded gives
        // ribbon_notification_standard_collapsed_legacy.
        StickyNotificationVariant.STANDARD -> when {
            config.isLegacyOS && config.isExpanded -> R.layout.ribbon_notification_standard_expanded_legacy
            config.isLegacyOS -> R.layout.ribbon_notification_standard_collapsed_legacy
            config.isExpanded -> R.layout.ribbon_notification_standard_expanded
            else -> R.layout.ribbon_notification_standard_collapsed
        }

        // The when has no else branch, so adding a variant fails to compile until it is given its
        // own four layouts.
        StickyNotificationVariant.FOCUSED -> when {
            config.isLegacyOS && config.isExpanded -> R.layout.ribbon_notification_focused_expanded_legacy
            config.isLegacyOS -> R.layout.ribbon_notification_focused_collapsed_legacy
            config.isExpanded -> R.layout.ribbon_notification_focused_expanded
            else -> R.layout.ribbon_notification_focused_collapsed
        }
    }
}
