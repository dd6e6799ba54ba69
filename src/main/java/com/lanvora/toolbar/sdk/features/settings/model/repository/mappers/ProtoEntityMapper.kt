package com.lanvora.toolbar.sdk.features.settings.model.repository.mappers

import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsCustomizeViewEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsLinkEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ToolbarPreviewEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ViewChoiceEntity
import toolbarservice.ToolbarServiceApi.GetSettingsConfigurationResponse
import toolbarservice.ToolbarServiceApi.ViewChoice

/**
 * Unset proto sub-messages read as default instances with empty strings, so preview and
 * customizeView need no null checks here.
 */
fun GetSettingsConfigurationResponse.asEntity() =
    SettingsConfigurationEntity(
        preview = ToolbarPreviewEntity(
            displayLabel = preview.displayLabel,
            imageUrl = preview.imageUrl,
        ),
        links = linksList.map {
            // Links keep the order they arrive in from the response.
            SettingsLinkEntity(
                displayLabel = it.displayLabel,
                linkUrl = it.linkUrl,
                id = it.id
            )
        },
        customizeView = customizeView.toCustomizeViewEntity()
    )

fun GetSettingsConfigurationResponse.CustomizeView.toCustomizeViewEntity() =
    SettingsCustomizeViewEntity(
        standard = standard.toViewChoiceEntity(),
        focused = focused.toViewChoiceEntity()
    )

/**
 * Proto and entity names differ here: id becomes type, title becomes label, isChecked becomes
 * checked.
 */
fun ViewChoice.toViewChoiceEntity() =
    ViewChoiceEntity(
        type = id,
        imageUrl = imageUrl,
        label = title,
        description = description,
        checked = isChecked
    )
