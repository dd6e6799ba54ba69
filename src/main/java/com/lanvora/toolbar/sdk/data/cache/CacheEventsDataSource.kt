/*
 * Wraps the events DAO so that a batch can be read, a single event stored and the table emptied.
 */
package com.lanvora.toolbar.sdk.data.cache

import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.data.cache.room.entities.EventEntity
import javax.inject.Inject

/**
 * Events waiting to be sent: newest first, at most 499 of them per read.
 */
internal class CacheEventsDataSource @Inject constructor(database: ToolbarDatabase) {
    private val dao = database.analyticsEventsDao

    /**
     * Returns an empty list when nothing is stored.
     */
    suspend fun getLatestEvents(): List<EventEntity> = dao.getLatestEvents()

    suspend fun saveEvent(event: EventEntity) = dao.insert(event)

    /**
     * Removes every stored row, not only the ones the last getLatestEvents returned.
     */
    suspend fun deleteAllEvents() = dao.deleteAll()
}
