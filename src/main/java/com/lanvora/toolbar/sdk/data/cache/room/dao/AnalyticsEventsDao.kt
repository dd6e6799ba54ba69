/*
 * Stores analytics events in analytics_events through Room: insert replaces any row it conflicts
 * with, getLatestEvents returns at most 499 rows ordered newest timestamp first, and deleteAll
 * empties the table.
 */
package com.lanvora.toolbar.sdk.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvora.toolbar.sdk.data.cache.room.entities.EventEntity

@Dao
interface AnalyticsEventsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: EventEntity)

    @Query("SELECT * FROM analytics_events ORDER BY timestamp DESC LIMIT 499")
    suspend fun getLatestEvents(): List<EventEntity>

    @Query("DELETE FROM analytics_events")
    suspend fun deleteAll()
}
