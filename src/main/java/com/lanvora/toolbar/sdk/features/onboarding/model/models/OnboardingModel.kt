/*
 * Bundles the benefits and customization screen models into one onboarding value.
 */
package com.lanvora.toolbar.sdk.features.onboarding.model.models

data class OnboardingModel(
    val benefitsScreenModel: OnboardingBenefitsScreenModel,
    val customizationScreenModel: OnboardingCustomizationScreenModel
)
