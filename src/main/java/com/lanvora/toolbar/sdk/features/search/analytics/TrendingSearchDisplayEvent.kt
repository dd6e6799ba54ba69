/*
 * Analytics payload reporting that trending searches were shown. Gson writes each field under its
 * snake_case key, and with() fills in the connection, config and ribbon values.
 */
package com.lanvora.toolbar.sdk.features.search.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

data class TrendingSearchDisplayEvent(
    @SerializedName("connection_type") override val connectionType: String? = null,
    @SerializedName("device_locked") val deviceLocked: Boolean,
    @SerializedName("target") val target: String,
    @SerializedName("search_provider") val searchProvider: String,
    @SerializedName("screen") val screen: String,
    @SerializedName("host") val host: String,
    @SerializedName("config_id") override var configId: String? = null,
    @SerializedName("toolbar_config") override var ribbonType: String? = null
) : AnalyticsEvent {
    /**
     * Gson skips transient fields, so the event name stays out of the serialized JSON body.
     */
    @Transient override val eventName: String = "c_trending_search_view"

    /**
     * Returns a copy rather than changing this instance, which keeps every other field as it was.
     */
    override fun with(
        connectionType: String,
        configId: String,
        ribbonType: String
    ): EventsParams = copy(
        connectionType = connectionType,
        configId = configId,
        ribbonType = ribbonType
    )
}
