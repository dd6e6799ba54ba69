package com.lanvora.toolbar.sdk.data.cache.room.entities

/**
 * Keyed by onboardingId rather than id; backgroundColor stays an unparsed String.
 */
data class OnboardingNotificationConfigurationEntity(
    val onboardingId: String,
    val iconUrl: String,
    val displayLabel: String,
    val showOnLockscreen: Boolean,
    val dismissLabel: String,
    val exploreLabel: String,
    val backgroundColor: String,
)
