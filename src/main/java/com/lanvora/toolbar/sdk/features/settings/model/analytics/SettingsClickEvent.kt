/*
 * Holds the fields sent when a settings entry is clicked, and Gson writes each annotated property
 * under its key. The connection fields start null, and with() fills them on a copy, leaving the
 * original unchanged.
 */
package com.lanvora.toolbar.sdk.features.settings.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

/**
 * ribbonType is serialized under the toolbar_config key, not under its property name.
 */
data class SettingsClickEvent(
    @SerializedName("id") val id: String,
    @SerializedName("source") val source: String,
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("screen") val screen: String = "settings",
    @SerializedName("connection_type") override val connectionType: String? = null,
    @SerializedName("config_id") override var configId: String? = null,
    @SerializedName("toolbar_config") override var ribbonType: String? = null
) : AnalyticsEvent {
    /**
     * Gson skips transient fields by default, so the event name stays out of the JSON body.
     */
    @Transient
    override val eventName: String = "c_settings_click"

    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams {
        return copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
    }

    companion object
}
