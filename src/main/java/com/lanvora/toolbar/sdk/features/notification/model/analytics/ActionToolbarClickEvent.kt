/*
 * An analytics event for a tap on a toolbar action. Gson serializes it under the snake_case keys
 * set in @SerializedName, and with() adds the connection, config and ribbon fields shared by all
 * events.
 */
package com.lanvora.toolbar.sdk.features.notification.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

/**
 * The caller must give id, target, deviceLocked and index. The path, host and icon fields default
 * to empty strings, and the last three fields stay null until with() fills them.
 */
data class ActionToolbarClickEvent(
    @SerializedName("id") val id: String,
    @SerializedName("path") val path: String = "",
    @SerializedName("host") val host: String = "",
    @SerializedName("icon_path") val iconPath: String = "",
    @SerializedName("icon_host") val iconHost: String = "",
    @SerializedName("target") val target: String,
    @SerializedName("device_locked") val deviceLocked: Boolean,
    @SerializedName("index") val index: Int,
    @SerializedName("connection_type") override val connectionType: String? = null,
    @SerializedName("config_id") override var configId: String? = null,
    @SerializedName("toolbar_config") override var ribbonType: String? = null,
) : AnalyticsEvent {
    @Transient
    override val eventName = "c_action_toolbar_click"

    /**
     * Returns a new copy with the three fields set and leaves this instance unchanged, even though
     * configId and ribbonType are var. ribbonType is serialized as "toolbar_config".
     */
    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams {
        return copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
    }

    companion object
}
