package com.lanvora.toolbar.sdk.data.cache.room.entities

/**
 * One shape serves both the standardView and focusedView fields of
 * NotificationConfigurationEntity.
 */
data class CollapsedViewEntity(
    val type: CollapsedViewType,
    val searchIconUrl: String,
    val searchText: String,
    val onboardingIconUrl: String,
    val searchEngineIconUrl: String,
)
