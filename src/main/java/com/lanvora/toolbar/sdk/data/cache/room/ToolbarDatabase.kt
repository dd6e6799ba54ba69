/*
 * Room database for the toolbar SDK's cached notification, onboarding, settings and analytics
 * data, created at most once per process through getDatabase. Callers get the shared instance from
 * the companion and reach tables only through the four DAO properties, which Room implements in
 * generated code. DBTypeConverters must supply conversions for column types Room cannot store
 * directly, such as the List<ActionItemEntity> column.
 */
package com.lanvora.toolbar.sdk.data.cache.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanvora.toolbar.sdk.data.cache.room.dao.AnalyticsEventsDao
import com.lanvora.toolbar.sdk.data.cache.room.dao.NotificationConfigurationDao
import com.lanvora.toolbar.sdk.data.cache.room.dao.OnboardingConfigurationDao
import com.lanvora.toolbar.sdk.data.cache.room.dao.SettingsConfigurationDao
import com.lanvora.toolbar.sdk.data.cache.room.entities.ActionItemEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.EventEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.NotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCustomizeScreenInfoEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingNotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingScreenConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SearchBarEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsConfigurationEntity

/**
 * With exportSchema false and fallbackToDestructiveMigration, any change from version 5 drops and
 * recreates every table, so all cached rows, including stored analytics events, are lost.
 */
@Database(
    entities = [ NotificationConfigurationEntity::class,
        ActionItemEntity::class,
        SearchBarEntity::class,
        SettingsConfigurationEntity::class,
        EventEntity::class,
        OnboardingScreenConfigurationEntity::class,
        OnboardingNotificationConfigurationEntity::class,
        OnboardingCustomizeScreenInfoEntity::class
               ],
    version = 5,
    exportSchema = false
)
@TypeConverters(DBTypeConverters::class)
internal abstract class ToolbarDatabase : RoomDatabase() {
    abstract val notificationConfigurationDao: NotificationConfigurationDao
    abstract val onboardingConfigurationDao: OnboardingConfigurationDao
    abstract val settingsConfigurationDao: SettingsConfigurationDao
    abstract val analyticsEventsDao: AnalyticsEventsDao

    companion object {

        /**
         * Volatile makes the write inside the lock visible to other threads, so the unlocked first
         * read in getDatabase sees a fully built database.
         */
        @Volatile
        private var instance: ToolbarDatabase? = null

         fun getDatabase(context: Context): ToolbarDatabase {
            // Double-checked locking: an existing instance returns without locking, and the second
            // check inside the lock stops two threads racing on the first call from each building
            // a database.
            return instance ?: synchronized(this) {
                    instance ?: Room.databaseBuilder(
                        context,
                        ToolbarDatabase::class.java,
                        "ToolbarDatabase"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                        .also { instance = it }
                }
        }
    }
}
