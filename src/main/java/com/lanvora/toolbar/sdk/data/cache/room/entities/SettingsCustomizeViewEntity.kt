package com.lanvora.toolbar.sdk.data.cache.room.entities

/**
 * Same default id of 1 as SettingsConfigurationEntity when omitted.
 */
data class SettingsCustomizeViewEntity(
    val id: Int = 1,
    val standard: ViewChoiceEntity,
    val focused: ViewChoiceEntity,
)
