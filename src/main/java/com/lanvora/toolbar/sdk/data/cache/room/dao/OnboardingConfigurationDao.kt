/*
 * Declares three parallel sets of Room operations, one per onboarding table: a replacing insert,
 * an unconditional delete and a select mapped to a single nullable entity.
 * OnboardingConfigurationDao_Impl implements each declaration with its own SQL text and column
 * bindings, so a change to a query, table or entity field here has to be matched there.
 */
package com.lanvora.toolbar.sdk.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCustomizeScreenInfoEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingNotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingScreenConfigurationEntity

/**
 * The three onboarding tables, each read as its first row. The rows are keyed by the server's ids,
 * so a save clears the table first (see CacheOnboardingConfigurationDataSource).
 */
@Dao
interface OnboardingConfigurationDao {
    /**
     * REPLACE only removes a row that clashes on a key or constraint, so a row under a different
     * id stays beside the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotificationConfiguration(entity: OnboardingNotificationConfigurationEntity)

    @Query("DELETE FROM onboarding_notification_configuration")
    suspend fun deleteNotificationConfiguration()

    /**
     * There is no ORDER BY, so if more than one row is ever present, SQLite decides which one
     * comes first.
     */
    @Query("SELECT * FROM onboarding_notification_configuration")
    suspend fun getNotificationConfiguration(): OnboardingNotificationConfigurationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScreenConfiguration(entity: OnboardingScreenConfigurationEntity)

    @Query("DELETE FROM onboarding_screen_configuration")
    suspend fun deleteScreenConfiguration()

    @Query("SELECT * FROM onboarding_screen_configuration")
    suspend fun getScreenConfiguration(): OnboardingScreenConfigurationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomizeScreenInfo(entity: OnboardingCustomizeScreenInfoEntity)

    @Query("DELETE FROM onboarding_customize_screen_info")
    suspend fun deleteCustomizeScreenInfo()

    @Query("SELECT * FROM onboarding_customize_screen_info")
    suspend fun getCustomizeScreenInfo(): OnboardingCustomizeScreenInfoEntity?
}
