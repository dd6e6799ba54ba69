/*
 * Supplies settings items as a flow of domain results by handing createCacheNetworkFlow three
 * lambdas: read and map the cached configuration, fetch it remotely, and store a fetched response
 * and then map it back out of the cache. Every mapping adds the installation id and the current
 * user preferences, read at that moment.
 */
package com.lanvora.toolbar.sdk.features.settings.model.repository

import com.lanvora.toolbar.sdk.data.CacheNetworkResultRepository
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheSettingsConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.toolbar.RemoteSettingsConfigurationDataSource
import com.lanvora.toolbar.sdk.features.settings.model.repository.mappers.asDomain
import com.lanvora.toolbar.sdk.features.settings.model.repository.mappers.asEntity
import com.lanvora.toolbar.sdk.features.settings.model.repository.models.SettingsItemModel

import kotlinx.coroutines.flow.Flow

import toolbarservice.ToolbarServiceApi

import javax.inject.Inject

internal class SettingsRepository @Inject constructor(
    private val cacheSettingsConfigurationDataSource: CacheSettingsConfigurationDataSource,
    private val remoteSettingsConfigurationDataSource: RemoteSettingsConfigurationDataSource,
    private val cacheUserPreferencesDataSource: CacheUserPreferencesDataSource,
    cacheSessionDataSource: CacheSessionDataSource
) : CacheNetworkResultRepository<Unit, List<SettingsItemModel>, ToolbarServiceApi.GetSettingsConfigurationResponse>(
    cacheSessionDataSource
) {
    override suspend fun getDomainResultFlow(params: Unit): Flow<DomainResult<List<SettingsItemModel>>> =
        createCacheNetworkFlow(
            {
                // Yields null when nothing is cached, because the safe call skips asDomain;
                // otherwise the stored configuration is combined with the installation id, the
                // notification flag and the preferred collapsed view type.
                cacheSettingsConfigurationDataSource.getConfigurations()?.asDomain(
                    cacheSessionDataSource.getInstallationId(),
                    cacheUserPreferencesDataSource.isToolbarNotificationEnabled(),
                    cacheUserPreferencesDataSource.preferredCollapsedViewType
                )
            },
            { getFromRemote(remoteSettingsConfigurationDataSource) },
            { result ->
                cacheSettingsConfigurationDataSource.saveConfiguration(result.asEntity())
                // Reading the configuration back after saving sends remote data through the same
                // entity mapping as cached data; the !! throws a NullPointerException if
                // getConfigurations still returns null after the save.
                cacheSettingsConfigurationDataSource.getConfigurations()!!.asDomain(
                    cacheSessionDataSource.getInstallationId(),
                    cacheUserPreferencesDataSource.isToolbarNotificationEnabled(),
                    cacheUserPreferencesDataSource.preferredCollapsedViewType
                )
            }
        )
}
