/*
 * Holds a link as three plain strings (label, url and id); data-class equality compares all three.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

data class SettingsLinkEntity(
    val label: String,
    val url: String,
    val id: String,
)
