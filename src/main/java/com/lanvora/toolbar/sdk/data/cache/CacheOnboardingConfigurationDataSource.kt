/*
 * Reads and writes the three onboarding configuration tables through one DAO. A read returns null
 * while its table is empty, and each save swaps the table's content for one entity in a single
 * step.
 */
package com.lanvora.toolbar.sdk.data.cache

import androidx.room.withTransaction
import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCustomizeScreenInfoEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingNotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingScreenConfigurationEntity
import javax.inject.Inject

/**
 * The three onboarding configurations. Their rows are keyed by the server's ids, so each save
 * clears its table in the same transaction and a read always finds the latest one.
 */
internal class CacheOnboardingConfigurationDataSource @Inject constructor(
    private val database: ToolbarDatabase
) {
    private val dao = database.onboardingConfigurationDao

    /**
     * A read never sees the empty table from the middle of a save, because the delete and the
     * insert commit together.
     */
    suspend fun getOnboardingNotificationConfiguration(): OnboardingNotificationConfigurationEntity? =
        dao.getNotificationConfiguration()

    suspend fun getOnboardingScreenConfiguration(): OnboardingScreenConfigurationEntity? =
        dao.getScreenConfiguration()

    suspend fun getOnboardingCustomizeScreenInfoConfiguration(): OnboardingCustomizeScreenInfoEntity? =
        dao.getCustomizeScreenInfo()

    /**
     * withTransaction suspends and runs both DAO calls in one Room transaction. If the insert
     * throws, the delete is rolled back and the old row survives.
     */
    suspend fun saveOnboardingNotificationConfiguration(entity: OnboardingNotificationConfigurationEntity) =
        database.withTransaction {
            // Deleting first stops a new server id from leaving the old row beside the new one.
            // For example, saving id 7 and then id 9 leaves only 9.
            dao.deleteNotificationConfiguration()
            dao.insertNotificationConfiguration(entity)
        }

    /**
     * The same delete-then-insert transaction, for the screen configuration table.
     */
    suspend fun saveOnboardingScreenConfiguration(entity: OnboardingScreenConfigurationEntity) =
        database.withTransaction {
            dao.deleteScreenConfiguration()
            dao.insertScreenConfiguration(entity)
        }

    /**
     * The same delete-then-insert transaction, for the customize screen info table.
     */
    suspend fun saveOnboardingCustomizeScreenInfoConfiguration(entity: OnboardingCustomizeScreenInfoEntity) =
        database.withTransaction {
            dao.deleteCustomizeScreenInfo()
            dao.insertCustomizeScreenInfo(entity)
        }
}
