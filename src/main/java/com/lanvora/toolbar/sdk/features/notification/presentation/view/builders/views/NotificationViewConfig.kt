/*
 * Holds the options that pick how a sticky notification view is laid out: variant, expanded state,
 * older OS handling and onboarding.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.view.builders.views

import com.lanvora.toolbar.sdk.features.notification.presentation.view.StickyNotificationVariant

internal data class NotificationViewConfig(
    val variant: StickyNotificationVariant,
    val isExpanded: Boolean,
    val isLegacyOS: Boolean, //our condition for pre Android 12.
    val isOnboarding: Boolean,
)
