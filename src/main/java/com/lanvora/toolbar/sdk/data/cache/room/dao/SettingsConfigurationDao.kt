/*
 * Room access to the cached settings configuration. Insert replaces any row with the same primary
 * key and returns its row id, while update and delete find the row by that key.
 */
package com.lanvora.toolbar.sdk.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsConfigurationEntity

@Dao
interface SettingsConfigurationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(settingsConfiguration: SettingsConfigurationEntity): Long

    @Delete
    suspend fun delete(settingsConfiguration: SettingsConfigurationEntity)

    /**
     * Returns how many rows matched by primary key and were changed, so 0 means no such row was
     * stored.
     */
    @Update
    suspend fun update(settingsConfiguration: SettingsConfigurationEntity): Int

    /**
     * The query has no filter, so the table is treated as holding at most one row; an empty table
     * gives null.
     */
    @Query("SELECT * FROM settings_configuration")
    suspend fun getConfiguration(): SettingsConfigurationEntity?
}
