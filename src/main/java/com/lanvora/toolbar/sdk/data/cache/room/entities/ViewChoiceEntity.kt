package com.lanvora.toolbar.sdk.data.cache.room.entities

/**
 * isChecked takes part in equality, so toggling it makes choices compare unequal.
 */
data class ViewChoiceEntity(
    val id: String,
    val imageUrl: String,
    val title: String,
    val description: String,
    val isChecked: Boolean
)
