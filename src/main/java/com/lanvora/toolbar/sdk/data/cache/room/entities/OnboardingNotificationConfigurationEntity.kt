/*
 * Room row for the onboarding notification's icon, labels, colour and lock-screen flag, keyed by
 * onboardingId so each onboarding keeps at most one row.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * backgroundColor is stored as plain text, and nothing here checks its format.
 */
@Entity(tableName = "onboarding_notification_configuration")
data class OnboardingNotificationConfigurationEntity(
    @PrimaryKey
    @ColumnInfo(name = "onboarding_id")
    val onboardingId: String,
    @ColumnInfo(name = "icon_url")
    val iconUrl: String,
    @ColumnInfo(name = "display_label")
    val displayLabel: String,
    @ColumnInfo(name = "show_on_lockscreen")
    val showOnLockscreen: Boolean,
    @ColumnInfo(name = "dismiss_label")
    val dismissLabel: String,
    @ColumnInfo(name = "explore_label")
    val exploreLabel: String,
    @ColumnInfo(name = "background_color")
    val backgroundColor: String,
)
