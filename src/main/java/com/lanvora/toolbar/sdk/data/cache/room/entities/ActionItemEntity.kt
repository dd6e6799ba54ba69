package com.lanvora.toolbar.sdk.data.cache.room.entities

import com.lanvora.toolbar.sdk.core.ActionItemTarget

/**
 * No table of its own; instances live inside NotificationConfigurationEntity.actionItemList.
 */
data class ActionItemEntity(
    val id: String,
    val iconUrl: String,
    val label: String,
    val param: String,
    val showOnLockScreen: Boolean,
    val actionTarget: ActionItemTarget
)
