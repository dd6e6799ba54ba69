/*
 * Builds the sticky notification model from cached notification configuration, onboarding
 * configuration, user preferences and session flags, and wraps it in a domain result.
 * loadStickyNotificationModel checks the cached notification configuration first and reads the
 * other sources only when one is present. It combines their values into the arguments for the
 * model factory. getDomainResult turns a null model into a failure. Nothing here writes to any
 * cache.
 */
package com.lanvora.toolbar.sdk.features.notification.model.repository

import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.DomainResultRepository
import com.lanvora.toolbar.sdk.data.cache.CacheNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.data.network.authentication.model.DomainResultFailureReason
import com.lanvora.toolbar.sdk.features.notification.model.models.StickyNotificationModel
import com.lanvora.toolbar.sdk.features.notification.presentation.view.factories.StickyNotificationModelFactory

import javax.inject.Inject

class StickyNotificationRepository @Inject internal constructor(
    private val stickyNotificationModelFactory: StickyNotificationModelFactory,
    private val cacheNotificationConfigurationDataSource: CacheNotificationConfigurationDataSource,
    private val cacheOnboardingConfigurationDataSource: CacheOnboardingConfigurationDataSource,
    private val cacheUserPreferencesDataSource: CacheUserPreferencesDataSource,
    private val cacheSessionDataSource: CacheSessionDataSource
) : DomainResultRepository<StickyNotificationModel> {

    /**
     * Returns null when no notification configuration is cached. In that case the onboarding,
     * preference and session sources are never read.
     */
    suspend fun loadStickyNotificationModel(): StickyNotificationModel? =
        cacheNotificationConfigurationDataSource.getConfiguration()?.let { notificationConfiguration ->
            val onboardingNotificationConfiguration =
                cacheOnboardingConfigurationDataSource.getOnboardingNotificationConfiguration()
            // Notifications count as enabled only when the user preference allows them and the
            // configuration is not disabled. For example, preference true with disabled true gives
            // false.
            val isToolbarNotificationEnabled = cacheUserPreferencesDataSource
                .isToolbarNotificationEnabled() && !notificationConfiguration.disabled
            val isRibbonSetVisibleByHostApp = cacheSessionDataSource.isRibbonSetVisibleByHostApp()
            // The fifth argument is true only while onboarding is neither completed nor disabled.
            // The last two pass the stored collapsed view type and legacy expanded flag unchanged.
            stickyNotificationModelFactory.create(
                notificationConfiguration,
                onboardingNotificationConfiguration,
                isToolbarNotificationEnabled,
                isRibbonSetVisibleByHostApp,
                !cacheUserPreferencesDataSource.isOnboardingCompleted() &&
                    !cacheUserPreferencesDataSource.isOnboardingDisabled(),
                cacheUserPreferencesDataSource.preferredCollapsedViewType,
                cacheUserPreferencesDataSource.isLegacyNotificationExpanded,
            )
        }

    /**
     * A missing cached configuration is reported as an INTERNAL_ERROR failure rather than as an
     * empty success.
     */
    override suspend fun getDomainResult(): DomainResult<StickyNotificationModel> =
        loadStickyNotificationModel()?.let { DomainResult.Success(it) }
            ?: DomainResult.Failure(DomainResultFailureReason.INTERNAL_ERROR)
}
