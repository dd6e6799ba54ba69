/*
 * Holds the analytics payload for an SDK sync, which Gson writes under the listed keys. Connection
 * type, config id and ribbon type start null until with() fills them in a copy.
 */
package com.lanvora.toolbar.sdk.features.notification.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

internal data class SdkSyncEvent(
    @SerializedName("config_version")
    val configVersion: String,
    @SerializedName("is_visible")
    val isVisible: String,
    @SerializedName("last_update_time")
    val lastUpdateTime: String,
    @SerializedName("connection_type")
    override val connectionType: String? = null,
    @SerializedName("config_id")
    override var configId: String? = null,
    @SerializedName("toolbar_config")
    override var ribbonType: String? = null,
) : AnalyticsEvent {

    @Transient
    override val eventName: String = "c_sdk_sync"

    companion object {}

    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams
        = copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
}
