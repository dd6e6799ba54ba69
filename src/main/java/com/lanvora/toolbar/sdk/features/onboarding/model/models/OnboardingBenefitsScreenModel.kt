/*
 * Holds the images, header, checked items and two action labels for a benefits screen.
 */
package com.lanvora.toolbar.sdk.features.onboarding.model.models

data class OnboardingBenefitsScreenModel(
    val imageList: List<String>,
    val headerLabel: String,
    val checkItems: List<CheckItems>,
    val rightActionLabel: String,
    val leftActionLabel: String
)
