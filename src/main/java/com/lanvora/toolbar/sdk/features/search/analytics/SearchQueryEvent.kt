/*
 * Analytics payload for a search query, carrying the term, a status string and the device-locked
 * flag, serialized by Gson under its @SerializedName keys. The three context fields start null.
 * with() fills them into a copy and leaves the original event unchanged.
 */
package com.lanvora.toolbar.sdk.features.search.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

internal data class SearchQueryEvent(
    @SerializedName("term")
    val term: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("device_locked")
    val deviceLocked: Boolean,
    @SerializedName("search_provider")
    val searchProvider: String = "",
    @SerializedName("connection_type")
    override val connectionType: String? = null,
    @SerializedName("config_id")
    override var configId: String? = null,
    @SerializedName("toolbar_config")
    override var ribbonType: String? = null,
) : AnalyticsEvent {
    @Transient
    override val eventName: String = "c_search_query"

    companion object {}

    override fun with(
        connectionType: String,
        configId: String,
        ribbonType: String
    ): EventsParams {
        // Term, status, deviceLocked and searchProvider carry over unchanged, and ribbonType is
        // serialized as toolbar_config.
        return copy(
            connectionType = connectionType,
            configId = configId,
            ribbonType = ribbonType
        )
    }
}
