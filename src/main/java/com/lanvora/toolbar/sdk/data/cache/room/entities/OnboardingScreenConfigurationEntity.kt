/*
 * Room row for an onboarding screen: rotating image URLs, a header, check items and two action
 * labels, keyed by id.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both List columns need a Room type converter to be stored as single column values.
 */
@Entity(tableName = "onboarding_screen_configuration")
data class OnboardingScreenConfigurationEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "rotating_image_urls")
    val rotatingImageUrls: List<String>,
    @ColumnInfo(name = "header_label")
    val headerLabel: String,
    @ColumnInfo(name = "check_items")
    val checkItems: List<OnboardingCheckItemEntity>,
    @ColumnInfo(name = "right_action_label")
    val rightActionLabel: String,
    @ColumnInfo(name = "left_action_label")
    val leftActionLabel: String,
)
