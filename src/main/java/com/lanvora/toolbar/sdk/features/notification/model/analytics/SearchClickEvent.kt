package com.lanvora.toolbar.sdk.features.notification.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

/**
 * Transient, so Gson leaves the event name out of the serialized parameters.
 */
internal data class SearchClickEvent(
    @SerializedName("id")
    val id: String,
    @SerializedName("search_provider")
    val searchProvider: String,
    @SerializedName("device_locked")
    val deviceLocked: Boolean,
    @SerializedName("connection_type")
    override val connectionType: String? = null,
    @SerializedName("target")
    val iconHost: String = "native_search",
    @SerializedName("config_id")
    override var configId: String? = null,
    @SerializedName("toolbar_config")
    override var ribbonType: String? = null,
) : AnalyticsEvent {

    @Transient
    override val eventName: String = "c_search_click"

    companion object {}

    /**
     * Returns a copy carrying connection, config and ribbon values. The original is unchanged.
     */
    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams
        = copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
}
