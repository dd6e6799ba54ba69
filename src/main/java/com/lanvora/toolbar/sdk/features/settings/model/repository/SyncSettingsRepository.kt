/*
 * Refreshes the cached settings configuration from the remote settings source without returning
 * it: a successful fetch is converted to an entity and saved, and callers get only Unit or the
 * failure.
 */
package com.lanvora.toolbar.sdk.features.settings.model.repository

import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.NetworkResultRepository
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheSettingsConfigurationDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.toolbar.RemoteSettingsConfigurationDataSource
import com.lanvora.toolbar.sdk.features.settings.model.repository.mappers.asEntity

import javax.inject.Inject

internal class SyncSettingsRepository @Inject constructor(
    private val cacheSettingsConfigurationDataSource: CacheSettingsConfigurationDataSource,
    private val remoteSettingsConfigurationDataSource: RemoteSettingsConfigurationDataSource,
    cacheSessionDataSource: CacheSessionDataSource
) : NetworkResultRepository<Unit>(cacheSessionDataSource) {
    override suspend fun getDomainResult(): DomainResult<Unit> {
        // A failure skips the save, so any previously cached configuration stays in place, and its
        // reason is rewrapped so the result type becomes DomainResult<Unit>.
        return when (val networkResult = getFromRemote(remoteSettingsConfigurationDataSource)) {
            is DomainResult.Success -> {
                cacheSettingsConfigurationDataSource.saveConfiguration(networkResult.value.asEntity())
                // Success is reported only after the save call returns.
                DomainResult.Success(Unit)
            }

            is DomainResult.Failure -> DomainResult.Failure(networkResult.failureReason)
        }
    }
}
