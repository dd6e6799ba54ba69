package com.lanvora.toolbar.sdk.data.cache.room.entities

/**
 * Equality compares the lists element by element, so ordering differences matter.
 */
data class OnboardingScreenConfigurationEntity(
    val id: String,
    val rotatingImageUrls: List<String>,
    val headerLabel: String,
    val checkItems: List<OnboardingCheckItemEntity>,
    val rightActionLabel: String,
    val leftActionLabel: String,
)
