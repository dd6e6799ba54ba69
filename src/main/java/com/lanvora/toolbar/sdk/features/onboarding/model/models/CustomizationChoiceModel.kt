/*
 * Holds one selectable choice; only isChecked can change after construction.
 */
package com.lanvora.toolbar.sdk.features.onboarding.model.models

data class CustomizationChoiceModel(
    val imageUrl: String,
    val title: String,
    val description: String,
    var isChecked: Boolean
)
