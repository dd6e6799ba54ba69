package com.lanvora.toolbar.sdk.data.cache.room.entities

/**
 * deepLink is held as a plain String; nothing here parses it.
 */
data class SearchBarEntity(
    val id: String,
    val iconUrl: String,
    val textDescription: String,
    val deepLink: String,
    val showOnLockScreen: Boolean
)
