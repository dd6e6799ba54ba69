package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The timestamp doubles as the generated key: zero lets SQLite assign one.
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    val timestamp: Long,
    val eventJson:String
)
