/*
 * Room row that combines a toolbar preview, a list of settings links and a customize view into one
 * table.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows built without an explicit id all share primary key 1.
 */
@Entity(tableName = "settings_configuration")
data class SettingsConfigurationEntity(
    @PrimaryKey
    val id: Int = 1,
    @Embedded(prefix = "toolbar_")
    val toolbarPreviewEntity: ToolbarPreviewEntity,
    @ColumnInfo(name = "settings_link_list")
    val settingsLinkList: List<SettingsLinkEntity>,
    @Embedded(prefix = "customize_view_")
    val customizeView: SettingsCustomizeViewEntity
)
