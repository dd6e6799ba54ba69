package com.lanvora.toolbar.sdk.features.notification.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

/**
 * Created positionally by the factory, so the order of the first three parameters matters.
 * target is sent under "target" and stays "native_search" unless set.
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
    val target: String = "native_search",
    @SerializedName("config_id")
    override var configId: String? = null,
    @SerializedName("toolbar_config")
    override var ribbonType: String? = null,
) : AnalyticsEvent {

    /**
     * Transient, so Gson leaves the event name out of the serialized parameters.
     */
    @Transient
    override val eventName: String = "c_search_click"

    companion object {}

    /**
     * Returns a copy carrying connection, config and ribbon values. The original is unchanged.
     */
    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams
        = copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
}
