/*
 * Analytics payload recorded when search auto-suggestions are displayed, serialized by Gson under
 * the keys given in @SerializedName. Connection type, config id and ribbon type default to null.
 * with() returns a copy with those three filled in and leaves the original unchanged.
 */
package com.lanvora.toolbar.sdk.features.search.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

internal data class AutoSuggestionsSearchDisplayEvent(
    @SerializedName("connection_type")
    override val connectionType: String? = null,
    @SerializedName("device_locked")
    val deviceLocked: Boolean,
    @SerializedName("target")
    val target: String,
    @SerializedName("search_provider")
    val searchProvider: String,
    @SerializedName("screen")
    val screen: String,
    @SerializedName("host")
    val host: String,
    @SerializedName("config_id")
    override var configId: String? = null,
    @SerializedName("toolbar_config")
    override var ribbonType: String? = null,
) : AnalyticsEvent {
    /**
     * Gson skips transient fields, so the fixed event name never appears among the serialized
     * fields.
     */
    @Transient
    override val eventName: String = "c_auto_search_view"

    companion object {}

    override fun with(
        connectionType: String,
        configId: String,
        ribbonType: String
    ): EventsParams {
        // copy() keeps deviceLocked, target, searchProvider, screen and host, and replaces only
        // the three context fields. ribbonType is written under the toolbar_config key.
        return copy(
            connectionType = connectionType,
            configId = configId,
            ribbonType = ribbonType
        )
    }
}
