/*
 * Immutable settings screen state that holds the list of settings items to render.
 */
package com.lanvora.toolbar.sdk.features.settings.viewmodel

import com.lanvora.toolbar.sdk.features.settings.model.repository.models.SettingsItemModel

data class SettingsState(val settingsModelList: List<SettingsItemModel>)
