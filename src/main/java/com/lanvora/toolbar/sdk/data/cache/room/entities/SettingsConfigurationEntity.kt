package com.lanvora.toolbar.sdk.data.cache.room.entities

/**
 * id defaults to 1, so instances built without one share it.
 */
data class SettingsConfigurationEntity(
    val id: Int = 1,
    val toolbarPreviewEntity: ToolbarPreviewEntity,
    val settingsLinkList: List<SettingsLinkEntity>,
    val customizeView: SettingsCustomizeViewEntity
)
