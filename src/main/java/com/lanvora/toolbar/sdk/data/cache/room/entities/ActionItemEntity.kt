package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lanvora.toolbar.sdk.core.ActionItemTarget

/**
 * Instances live inside NotificationConfigurationEntity.actionItemList; the action_item table is
 * declared for it but no DAO uses it.
 */
@Entity(tableName = "action_item")
data class ActionItemEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "icon_url")
    val iconUrl: String,
    val label: String,
    val param: String,
    @ColumnInfo(name = "show_on_lock_screen")
    val showOnLockScreen: Boolean,
    @ColumnInfo(name = "action_target")
    val actionTarget: ActionItemTarget
)
