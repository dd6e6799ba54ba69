/*
 * Holds a header, two action labels and two choices, standard and focused, which can be
 * reassigned.
 */
package com.lanvora.toolbar.sdk.features.onboarding.model.models

data class OnboardingCustomizationScreenModel(
    val headerLabel: String,
    var standard: CustomizationChoiceModel,
    var focused: CustomizationChoiceModel,
    val rightActionLabel: String,
    val leftActionLabel: String
)
