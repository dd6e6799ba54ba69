/*
 * Describes a view of the settings screen by id, with screen defaulting to "settings". Connection
 * fields stay null until with() copies the event with all three set, and the original object keeps
 * its nulls.
 */
package com.lanvora.toolbar.sdk.features.settings.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

data class SettingsViewEvent(
    @SerializedName("id") val id: String,
    @SerializedName("screen") val screen: String = "settings",
    @SerializedName("connection_type") override val connectionType: String? = null,
    @SerializedName("config_id") override var configId: String? = null,
    @SerializedName("toolbar_config") override var ribbonType: String? = null
) : AnalyticsEvent {
    /**
     * Marking the field transient keeps the event name out of Gson output.
     */
    @Transient
    override val eventName: String = "c_settings_view"

    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams {
        return copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
    }

    companion object
}
