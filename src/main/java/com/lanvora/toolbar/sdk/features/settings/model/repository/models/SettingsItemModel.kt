/*
 * Defines the closed set of settings list rows, so a when over SettingsItemModel can cover every
 * case without an else branch.
 */
package com.lanvora.toolbar.sdk.features.settings.model.repository.models

import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType

sealed class SettingsItemModel {
    data class Header(val nameRes: Int) : SettingsItemModel()
    data class SettingsLink(
        val label: String,
        val url: String,
        val id: String
    ) : SettingsItemModel()

    data class SettingsInfo(
        val labelRes: Int,
        val value: String
    ) : SettingsItemModel()

    data class SwitchInfo(
        val labelRes: Int,
        val isEnabled: Boolean
    ) : SettingsItemModel()

    /**
     * Holds the same fields as ViewChoiceEntity, except that id is replaced by a
     * CollapsedViewType.
     */
    data class CollapsedNotification(
        val type: CollapsedViewType,
        val imageUrl: String,
        val title: String,
        val description: String,
        val isChecked: Boolean
    ) : SettingsItemModel()
}
