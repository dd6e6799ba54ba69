package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 1, so rows written with the default replace one another's key, keeping one
 * configuration row.
 */
@Entity(tableName = "notificationConfiguration")
data class NotificationConfigurationEntity(
    @PrimaryKey
    val id: Int = 1,
    val disabled: Boolean,
    val searchBar: SearchBarEntity,
    val actionItemList: List<ActionItemEntity>,
    val showSettings: Boolean,
    val backgroundColor: String,
    val standardView: CollapsedViewEntity,
    val focusedView: CollapsedViewEntity,
    val appIconUrl: String,
    val headerText: String,
)
