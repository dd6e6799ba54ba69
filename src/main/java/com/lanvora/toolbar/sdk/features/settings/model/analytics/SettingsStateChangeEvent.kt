/*
 * Records a switch of the settings enabled state, together with its source. isEnabled is
 * serialized under the status key as a JSON boolean, unlike the string status of the click event,
 * and with() returns a copy filled with connection fields.
 */
package com.lanvora.toolbar.sdk.features.settings.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

data class SettingsStateChangeEvent(
    @SerializedName("source") val source: String,
    @SerializedName("status") val isEnabled: Boolean,
    @SerializedName("connection_type") override val connectionType: String? = null,
    @SerializedName("config_id") override var configId: String? = null,
    @SerializedName("toolbar_config") override var ribbonType: String? = null
) : AnalyticsEvent {
    /**
     * Gson skips this transient field, so the name never reaches the body.
     */
    @Transient
    override val eventName: String = "c_settings_change"

    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams {
        return copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
    }

    companion object
}
