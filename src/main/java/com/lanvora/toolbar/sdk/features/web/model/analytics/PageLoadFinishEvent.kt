/*
 * Analytics payload for a page finishing its load, serialized by Gson under the annotated keys.
 * The connection, config and toolbar context fields start as null and are supplied later through
 * with.
 */
package com.lanvora.toolbar.sdk.features.web.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

internal data class PageLoadFinishEvent(
    @SerializedName("id") val id: String,
    @SerializedName("host") val host: String,
    @SerializedName("path") val path: String,
    @SerializedName("device_locked") val deviceLocked: Boolean,
    @SerializedName("connection_type") override val connectionType: String? = null,
    @SerializedName("config_id") override var configId: String? = null,
    @SerializedName("toolbar_config") override var ribbonType: String? = null
) : AnalyticsEvent {
    /**
     * As a transient field, the event name is left out of the serialized JSON.
     */
    @Transient
    override val eventName: String = "c_page_loadfinish"

    /**
     * Builds a data-class copy with the three context values set; the page id, host, path and lock
     * flag are copied as they are.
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
