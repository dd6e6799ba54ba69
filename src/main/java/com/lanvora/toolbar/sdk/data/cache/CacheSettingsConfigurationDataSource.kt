/*
 * Wraps the settings configuration DAO: a read returns the single row, or null when none is
 * cached, and a save inserts one row.
 */
package com.lanvora.toolbar.sdk.data.cache

import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsConfigurationEntity
import javax.inject.Inject

/**
 * The one cached settings configuration row (saving replaces it through its fixed id).
 */
internal class CacheSettingsConfigurationDataSource @Inject constructor(database: ToolbarDatabase) {
    private val dao = database.settingsConfigurationDao

    suspend fun getConfigurations(): SettingsConfigurationEntity? = dao.getConfiguration()

    /**
     * The block body discards the DAO's insert result, so callers always get Unit.
     */
    suspend fun saveConfiguration(configuration: SettingsConfigurationEntity) {
        dao.insert(configuration)
    }
}
