/*
 * Keeps the notification configuration in the notification_configuration table through Room.
 * Insert replaces any conflicting row, while update and delete find the stored row by the entity's
 * primary key. getConfiguration maps the query result to one entity, or null when the table is
 * empty.
 */
package com.lanvora.toolbar.sdk.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanvora.toolbar.sdk.data.cache.room.entities.NotificationConfigurationEntity

@Dao
interface NotificationConfigurationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notificationConfiguration: NotificationConfigurationEntity)

    @Delete
    suspend fun delete(notificationConfigurationEntity: NotificationConfigurationEntity)

    @Update
    suspend fun update(notificationConfigurationEntity: NotificationConfigurationEntity)

    @Query("SELECT * FROM notification_configuration")
    suspend fun getConfiguration(): NotificationConfigurationEntity?
}
