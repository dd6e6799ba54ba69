/*
 * Pairs a label with a preview address; Room's ColumnInfo names that field's column preview_url.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo

data class ToolbarPreviewEntity(
    val label: String,
    @ColumnInfo(name = "preview_url")
    val previewUrl: String,
)
