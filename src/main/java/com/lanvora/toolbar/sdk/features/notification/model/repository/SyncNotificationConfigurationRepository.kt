/*
 * Syncs notification and onboarding configuration from remote sources into the caches and reports
 * the resulting notification state. getDomainResult first checks whether onboarding is pending,
 * meaning neither disabled nor completed, and whether no onboarding notification configuration is
 * cached. If both hold, it fetches the onboarding configuration and stores it through
 * saveOnboardingConfiguration, stopping with that failure if the fetch fails. It then fetches the
 * notification configuration and caches it together with its config id. Finally it reads the
 * configuration back from the cache to build a SyncNotificationModel. getFromRemote comes from
 * NetworkResultRepository, which is given the session data source.
 */
package com.lanvora.toolbar.sdk.features.notification.model.repository

import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.NetworkResultRepository
import com.lanvora.toolbar.sdk.data.cache.CacheNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.onboarding.RemoteOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.toolbar.RemoteNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.features.notification.model.models.SyncNotificationModel
import com.lanvora.toolbar.sdk.features.notification.model.repository.mappers.asEntity

import javax.inject.Inject

import toolbarservice.ToolbarServiceApi

internal class SyncNotificationConfigurationRepository @Inject constructor(
    private val remoteNotificationDataSource: RemoteNotificationConfigurationDataSource,
    private val remoteOnboardingDataSource: RemoteOnboardingConfigurationDataSource,
    private val cacheOnboardingConfigurationDataSource: CacheOnboardingConfigurationDataSource,
    private val cacheNotificationConfigurationDataSource: CacheNotificationConfigurationDataSource,
    private val cacheUserPreferencesDataSource: CacheUserPreferencesDataSource,
    cacheSessionDataSource: CacheSessionDataSource
) : NetworkResultRepository<SyncNotificationModel>(cacheSessionDataSource) {

    /**
     * A disabled response only marks onboarding as disabled and stores none of the onboarding
     * configurations. Otherwise the notification, screen and customize-screen parts are each
     * mapped with asEntity and saved in that order.
     */
    suspend fun saveOnboardingConfiguration(response: ToolbarServiceApi.GetOnboardingConfigurationResponse) {
        if (response.disabled) {
            cacheUserPreferencesDataSource.setOnboardingDisabled()
        } else {
            val onboardingNotificationConfiguration =
                response.expandedNotificationInfo.asEntity()
            cacheOnboardingConfigurationDataSource.saveOnboardingNotificationConfiguration(
                onboardingNotificationConfiguration
            )
            val onboardingScreenConfiguration =
                response.screenInfo.asEntity()
            cacheOnboardingConfigurationDataSource.saveOnboardingScreenConfiguration(
                onboardingScreenConfiguration
            )
            val onboardingCustomizeScreenConfiguration =
                response.customizeScreenInfo.asEntity()
            cacheOnboardingConfigurationDataSource.saveOnboardingCustomizeScreenInfoConfiguration(
                onboardingCustomizeScreenConfiguration
            )
        }
    }

    /**
     * A success may carry a null model when the cache returns no configuration after saving.
     */
    override suspend fun getDomainResult(): DomainResult<SyncNotificationModel?> {
        if (!cacheUserPreferencesDataSource.isOnboardingDisabled() &&
            !cacheUserPreferencesDataSource.isOnboardingCompleted()
        ) {
            // Having an onboarding notification configuration cached skips the remote onboarding
            // fetch. Once one is saved, later syncs do not fetch onboarding again.
            cacheOnboardingConfigurationDataSource.getOnboardingNotificationConfiguration() ?: run {
                when (val result = getFromRemote(remoteOnboardingDataSource)) {
                    is DomainResult.Success -> {
                        saveOnboardingConfiguration(result.value)
                    }

                    is DomainResult.Failure -> {
                        // This return exits getDomainResult itself, so the notification
                        // configuration is not fetched when the onboarding fetch fails.
                        return DomainResult.Failure(result.failureReason)
                    }
                }
            }
        }
        // This point is reached when onboarding is completed or disabled, its configuration was
        // already cached, or it was just saved.
        return when (val result = getFromRemote(remoteNotificationDataSource)) {
            is DomainResult.Success -> {
                // The configuration is saved before it is reread below, so the model reflects the
                // cached entity rather than the raw response.
                cacheNotificationConfigurationDataSource.saveConfiguration(result.value.asEntity())
                cacheSessionDataSource.saveConfigId(result.value.configId)
                val sync = cacheNotificationConfigurationDataSource.getConfiguration()?.let {
                    SyncNotificationModel(
                        !(it.disabled || !cacheUserPreferencesDataSource.isToolbarNotificationEnabled()),
                        cacheSessionDataSource.getInstallationId(),
                        cacheSessionDataSource.isRibbonSetVisibleByHostApp(),
                    )
                }
                // The model is null if the cache lookup returned null.
                DomainResult.Success(sync)
            }

            is DomainResult.Failure -> {
                // The remote failure reason is passed through unchanged, and nothing is cached on
                // this path.
                DomainResult.Failure(result.failureReason)
            }
        }
    }
}
