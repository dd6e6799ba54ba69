/*
 * Models the settings close event, which reports only its source. The connection fields begin
 * null, and default Gson leaves them out of the JSON until with() returns a copy carrying all
 * three values.
 */
package com.lanvora.toolbar.sdk.features.settings.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

data class SettingsCloseEvent(
    @SerializedName("source") val source: String,
    @SerializedName("connection_type") override val connectionType: String? = null,
    @SerializedName("config_id") override var configId: String? = null,
    @SerializedName("toolbar_config") override var ribbonType: String? = null
) : AnalyticsEvent {
    /**
     * Because the field is transient, Gson does not write this name into the body.
     */
    @Transient
    override val eventName: String = "c_settings_close"

    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams {
        return copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
    }

    companion object
}
