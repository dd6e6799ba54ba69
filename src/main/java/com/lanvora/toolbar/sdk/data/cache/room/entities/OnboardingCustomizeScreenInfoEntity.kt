/*
 * Room row for the onboarding customize screen, holding labels plus two view choices flattened
 * into this table's columns.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Distinct standard_ and focused_ prefixes stop the two embedded ViewChoiceEntity values from
 * sharing column names.
 */
@Entity(tableName = "onboarding_customize_screen_info")
data class OnboardingCustomizeScreenInfoEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "header_label")
    val headerLabel: String,
    @Embedded(prefix = "standard_")
    val standard: ViewChoiceEntity,
    @Embedded(prefix = "focused_")
    val focused: ViewChoiceEntity,
    @ColumnInfo(name = "right_action_label")
    val rightActionLabel: String,
    @ColumnInfo(name = "left_action_label")
    val leftActionLabel: String,
)
