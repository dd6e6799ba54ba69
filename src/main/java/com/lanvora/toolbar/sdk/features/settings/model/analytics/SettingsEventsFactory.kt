/*
 * Builds the four settings analytics events from plain arguments. Screen and connection fields
 * stay at their defaults for with() to fill.
 */
package com.lanvora.toolbar.sdk.features.settings.model.analytics

import javax.inject.Inject

class SettingsEventsFactory @Inject constructor() {

    /**
     * status is turned into a string, so true, false and null become "true", "false" and "null".
     */
    fun createSettingsClickEvent(
        source: String,
        id: String,
        type: String,
        title: String,
        status: Boolean?
    ): SettingsClickEvent = SettingsClickEvent(
        id = id,
        source = source,
        type = type,
        title = title,
        status = status.toString()
    )

    fun createSettingsCloseEvent(source: String): SettingsCloseEvent = SettingsCloseEvent(source)

    fun createSettingsViewEvent(id: String): SettingsViewEvent = SettingsViewEvent(id)

    fun createStateChangeEvent(source: String, isEnabled: Boolean): SettingsStateChangeEvent =
        SettingsStateChangeEvent(source, isEnabled)
}
