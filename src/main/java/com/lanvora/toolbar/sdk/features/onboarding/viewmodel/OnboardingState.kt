/*
 * Immutable snapshot of the onboarding screen, in which every field has a default, so
 * OnboardingState() works as the starting value.
 */
package com.lanvora.toolbar.sdk.features.onboarding.viewmodel

import com.lanvora.toolbar.sdk.features.onboarding.model.models.OnboardingBenefitsScreenModel
import com.lanvora.toolbar.sdk.features.onboarding.model.models.OnboardingCustomizationScreenModel

/**
 * Both screen models stay null until set, and all properties are val, so each change needs a new
 * instance, for example through copy().
 */
data class OnboardingState(
    val benefitsScreenModel: OnboardingBenefitsScreenModel? = null,
    val customizationScreenModel: OnboardingCustomizationScreenModel? = null,
    val currentPage: Int = 0,
    val pageCount: Int = 0,
    val leftActionLabel: String = "",
    val rightActionLabel: String = "",
)
