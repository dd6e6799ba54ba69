/*
 * Plain label and check-image URL pair with no Room annotations.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

data class OnboardingCheckItemEntity(
    val displayLabel: String,
    val checkImageUrl: String
)
