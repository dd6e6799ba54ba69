/*
 * Converts a settings configuration response from the toolbar service API into the cached entity
 * types. asEntity builds the top-level entity and hands the customize-view section to
 * toCustomizeViewEntity, which maps each view choice through toViewChoiceEntity. Every field is
 * copied directly, with no filtering or default values.
 */
package com.lanvora.toolbar.sdk.features.settings.model.repository.mappers

import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsCustomizeViewEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsLinkEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ToolbarPreviewEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ViewChoiceEntity
import toolbarservice.ToolbarServiceApi.GetSettingsConfigurationResponse
import toolbarservice.ToolbarServiceApi.ViewChoice

/**
 * Field names change here: displayLabel becomes label, imageUrl becomes previewUrl and linkUrl
 * becomes url. The links keep the response's order, one entity per link, so an empty list gives an
 * empty settingsLinkList.
 */
fun GetSettingsConfigurationResponse.asEntity() =
    SettingsConfigurationEntity(
        toolbarPreviewEntity = ToolbarPreviewEntity(
            label = preview.displayLabel,
            previewUrl = preview.imageUrl,
        ),
        settingsLinkList = linksList.map {
            SettingsLinkEntity(
                label = it.displayLabel,
                url = it.linkUrl,
                id = it.id
            )
        },
        customizeView = customizeView.toCustomizeViewEntity()
    )

/**
 * The standard and focused choices go through the same mapping, so both share one entity shape.
 */
fun GetSettingsConfigurationResponse.CustomizeView.toCustomizeViewEntity() =
    SettingsCustomizeViewEntity(
        standard = standard.toViewChoiceEntity(),
        focused = focused.toViewChoiceEntity()
    )

/**
 * Proto and entity names match here: id, imageUrl, title, description and isChecked.
 */
fun ViewChoice.toViewChoiceEntity() =
    ViewChoiceEntity(
        id = id,
        imageUrl = imageUrl,
        title = title,
        description = description,
        isChecked = isChecked
    )
