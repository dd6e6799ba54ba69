/*
 * A thin wrapper over the notification configuration DAO. Reads return null until a configuration
 * has been saved.
 */
package com.lanvora.toolbar.sdk.data.cache

import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.data.cache.room.entities.NotificationConfigurationEntity
import javax.inject.Inject

/**
 * The one cached notification configuration row (saving replaces it through its fixed id).
 */
internal class CacheNotificationConfigurationDataSource @Inject constructor(database: ToolbarDatabase) {
    private val dao = database.notificationConfigurationDao

    suspend fun getConfiguration(): NotificationConfigurationEntity? = dao.getConfiguration()

    /**
     * One DAO insert, with no delete step, since the fixed id makes the new row take the old one's
     * place.
     */
    suspend fun saveConfiguration(configuration: NotificationConfigurationEntity) = dao.insert(configuration)
}
