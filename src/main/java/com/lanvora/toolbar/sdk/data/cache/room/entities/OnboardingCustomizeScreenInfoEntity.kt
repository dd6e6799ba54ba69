package com.lanvora.toolbar.sdk.data.cache.room.entities

/**
 * Value equality covers all six fields, including both nested view choices.
 */
data class OnboardingCustomizeScreenInfoEntity(
    val id: String,
    val headerLabel: String,
    val standard: ViewChoiceEntity,
    val focused: ViewChoiceEntity,
    val rightActionLabel: String,
    val leftActionLabel: String,
)
