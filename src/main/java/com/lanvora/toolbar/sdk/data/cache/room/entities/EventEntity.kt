package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The timestamp doubles as the key, so a second event with the same timestamp replaces the first.
 */
@Entity(tableName = "analytics_events")
data class EventEntity(
    @PrimaryKey
    val timestamp: Long,
    @ColumnInfo(name = "event_json")
    val eventJson:String
)
