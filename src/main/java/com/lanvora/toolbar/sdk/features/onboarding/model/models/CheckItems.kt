/*
 * Pairs a text label with an image string for one checked item.
 */
package com.lanvora.toolbar.sdk.features.onboarding.model.models

data class CheckItems(
    val label: String,
    val checkImage: String
)
