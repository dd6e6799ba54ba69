/*
 * Analytics payload for a page close, serialized by Gson under the snake_case keys in the
 * annotations. The three nullable context fields start as null. They are filled in through with,
 * which returns a copy and leaves this instance as it was.
 */
package com.lanvora.toolbar.sdk.features.web.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

internal data class PageCloseEvent(
    @SerializedName("id") val id: String,
    @SerializedName("host") val host: String,
    @SerializedName("path") val path: String,
    @SerializedName("source") val source: String,
    @SerializedName("device_locked") val deviceLocked: Boolean,
    @SerializedName("connection_type") override val connectionType: String? = null,
    @SerializedName("config_id") override var configId: String? = null,
    @SerializedName("toolbar_config") override var ribbonType: String? = null
) : AnalyticsEvent {
    /**
     * Transient keeps Gson from writing the event name into the JSON body.
     */
    @Transient
    override val eventName: String = "c_page_close"

    /**
     * For example, with("wifi", "c1", "bar") gives an event whose connection_type, config_id and
     * toolbar_config hold those values. Id, host, path, source and deviceLocked carry over.
     */
    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams {
        return copy(
            connectionType = connectionType,
            configId = configId,
            ribbonType = ribbonType
        )
    }

    companion object
}
