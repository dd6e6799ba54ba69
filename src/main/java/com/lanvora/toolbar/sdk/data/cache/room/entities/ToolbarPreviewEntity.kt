package com.lanvora.toolbar.sdk.data.cache.room.entities

/**
 * Equality uses both fields, so equal labels with different preview URLs differ.
 */
data class ToolbarPreviewEntity(
    val label: String,
    val previewUrl: String,
)
