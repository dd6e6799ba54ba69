/*
 * Reads the two cached onboarding configurations and maps each one to its domain model. It
 * combines them into one OnboardingModel, or returns an internal-error failure when either cache
 * entry is missing.
 */
package com.lanvora.toolbar.sdk.features.onboarding.model.repository

import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.DomainResultRepository
import com.lanvora.toolbar.sdk.data.cache.CacheOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.network.authentication.model.DomainResultFailureReason
import com.lanvora.toolbar.sdk.features.onboarding.model.models.OnboardingModel
import com.lanvora.toolbar.sdk.features.onboarding.model.repository.mappers.asDomain

import javax.inject.Inject

/**
 * An onboarding repository which provides a domain result of [OnboardingModel].
 */
internal class OnboardingRepository @Inject constructor(
    private val dataSource: CacheOnboardingConfigurationDataSource,
    private val logger: ToolbarLogger,
) : DomainResultRepository<OnboardingModel> {
    override suspend fun getDomainResult(): DomainResult<OnboardingModel> {
        // Both cache reads run before the null check, so the second read still happens when the
        // first returns null. The safe call skips mapping for a missing entry.
        val onboardingBenefitsDataModel = dataSource.getOnboardingScreenConfiguration()?.asDomain()
        val onboardingCustomizeScreenInfoDataModel =
            dataSource.getOnboardingCustomizeScreenInfoConfiguration()?.asDomain()

        // The model needs both screens, so a single null fails the whole result and no partial
        // model is returned.
        if (onboardingBenefitsDataModel == null || onboardingCustomizeScreenInfoDataModel == null) {
            logger.e("Onboarding configuration cache is null")
            return DomainResult.Failure(DomainResultFailureReason.INTERNAL_ERROR)
        }

        return DomainResult.Success(
            OnboardingModel(
                onboardingBenefitsDataModel, onboardingCustomizeScreenInfoDataModel,
            ),
        )
    }
}
