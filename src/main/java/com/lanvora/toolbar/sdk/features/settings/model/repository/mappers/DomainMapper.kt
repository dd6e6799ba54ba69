/*
 * Turns the cached settings configuration and the user's current preferences into the flat,
 * ordered row list that the settings screen shows. The public extension builds the whole list. A
 * private helper maps each of the two collapsed-view choices and marks a choice checked when its
 * type matches the stored preference.
 */
package com.lanvora.toolbar.sdk.features.settings.model.repository.mappers

import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ViewChoiceEntity
import com.lanvora.toolbar.sdk.features.settings.R
import com.lanvora.toolbar.sdk.features.settings.model.repository.models.SettingsItemModel

/**
 * The rows of the settings screen, top to bottom: the toolbar switch, the two notification
 * choices (the stored preference is the checked one), the links, and the installation id.
 */
internal fun SettingsConfigurationEntity.asDomain(
    installationId: String,
    isToolbarNotificationEnabled: Boolean,
    preferredCollapsedViewType: CollapsedViewType
): List<SettingsItemModel> = buildList {
    add(SettingsItemModel.Header(R.string.ribbon_settings_header_toolbar))
    add(SettingsItemModel.SwitchInfo(R.string.ribbon_settings_switch_toolbar, isToolbarNotificationEnabled))
    add(SettingsItemModel.Header(R.string.ribbon_settings_header_notification))
    // Standard comes before focused, and both rows are always added. At most one is checked,
    // because each compares its own type with the single preferred value.
    add(customizeView.standard.asDomain(CollapsedViewType.STANDARD, preferredCollapsedViewType))
    add(customizeView.focused.asDomain(CollapsedViewType.FOCUSED, preferredCollapsedViewType))
    // With no links, the links header is left out too, so no empty section appears.
    if (settingsLinkList.isNotEmpty()) {
        add(SettingsItemModel.Header(R.string.ribbon_settings_header_links))
        settingsLinkList.forEach { add(SettingsItemModel.SettingsLink(it.label, it.url, it.id)) }
    }
    add(SettingsItemModel.Header(R.string.ribbon_settings_header_info))
    add(SettingsItemModel.SettingsInfo(R.string.ribbon_settings_info_installation_id, installationId))
}

/**
 * The type is passed in rather than read from the entity, so the caller decides which slot each
 * choice fills.
 */
private fun ViewChoiceEntity.asDomain(type: CollapsedViewType, preferred: CollapsedViewType) =
    SettingsItemModel.CollapsedNotification(
        type = type,
        imageUrl = imageUrl,
        title = title,
        description = description,
        isChecked = type == preferred
    )
