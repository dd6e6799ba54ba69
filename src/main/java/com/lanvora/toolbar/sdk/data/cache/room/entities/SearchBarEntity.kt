/*
 * Room row for a search bar entry: its icon, description text, a deep link to open, and whether it
 * shows on the lock screen.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_bar")
data class SearchBarEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "icon_url")
    val iconUrl: String,
    @ColumnInfo(name = "text_description")
    val textDescription: String,
    @ColumnInfo(name = "deep_link")
    val deepLink: String,
    @ColumnInfo(name = "show_on_lock_screen")
    val showOnLockScreen: Boolean
)
