/*
 * One-off events for the settings screen: show the disable-toolbar dialog, or switch the collapsed
 * notification view type.
 */
package com.lanvora.toolbar.sdk.features.settings.viewmodel

import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType

sealed class SettingsSideEffects {
    object ShowDisableToolbarDialog : SettingsSideEffects()
    data class ChangeNotificationViewType(val viewType: CollapsedViewType) : SettingsSideEffects()
}
