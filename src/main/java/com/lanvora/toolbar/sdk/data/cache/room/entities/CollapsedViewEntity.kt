/*
 * Holds a collapsed view's type, search text and icon URLs; lacking @Entity, it is stored only as
 * columns embedded in another table.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

import androidx.room.ColumnInfo

data class CollapsedViewEntity(
    val type: CollapsedViewType,
    @ColumnInfo(name = "search_icon_url")
    val searchIconUrl: String,
    @ColumnInfo(name = "search_text")
    val searchText: String,
    @ColumnInfo(name = "onboarding_icon_url")
    val onboardingIconUrl: String,
    @ColumnInfo(name = "search_engine_icon_url")
    val searchEngineIconUrl: String,
)
