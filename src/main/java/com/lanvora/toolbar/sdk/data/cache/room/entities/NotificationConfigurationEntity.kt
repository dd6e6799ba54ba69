/*
 * Describes the notification_configuration row: toolbar visibility, colours, header, search bar,
 * action items and two collapsed views, with nested values flattened into prefixed columns.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entities built without an id all share key 1. The two CollapsedViewEntity fields need different
 * prefixes, for example standard_view_search_text against focused_view_search_text, or their
 * columns would collide.
 */
@Entity(tableName = "notification_configuration")
data class NotificationConfigurationEntity(
    @PrimaryKey
    val id: Int = 1,
    val disabled: Boolean,
    @Embedded(prefix = "search_bar_")
    val searchBar: SearchBarEntity,
    @ColumnInfo(name = "action_item_list")
    val actionItemList: List<ActionItemEntity>,
    @ColumnInfo(name = "show_settings")
    val showSettings: Boolean,
    @ColumnInfo(name = "background_color")
    val backgroundColor: String,
    @Embedded(prefix = "standard_view_")
    val standardView: CollapsedViewEntity,
    @Embedded(prefix = "focused_view_")
    val focusedView: CollapsedViewEntity,
    @ColumnInfo(name = "app_icon_url")
    val appIconUrl: String,
    @ColumnInfo(name = "header_text")
    val headerText: String,
)
