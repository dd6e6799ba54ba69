/*
 * Describes one selectable view option with image, title, description and a checked flag; two
 * fields get snake_case column names.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo

data class ViewChoiceEntity(
    val id: String,
    @ColumnInfo(name = "image_url")
    val imageUrl: String,
    val title: String,
    val description: String,
    @ColumnInfo(name = "is_checked")
    val isChecked: Boolean
)
