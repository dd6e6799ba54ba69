/*
 * Embedded in SettingsConfigurationEntity, adding an id column and two prefixed view choices.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.Embedded

data class SettingsCustomizeViewEntity(
    val id: Int = 1,
    @Embedded(prefix = "standard_")
    val standard: ViewChoiceEntity,
    @Embedded(prefix = "focused_")
    val focused: ViewChoiceEntity,
)
