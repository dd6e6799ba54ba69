/*
 * An analytics event reporting whether the notification is active. It uses the same Gson key
 * mapping and the same with() pattern as the toolbar click event.
 */
package com.lanvora.toolbar.sdk.features.notification.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

data class DeviceActiveEvent(
    @SerializedName("notification") val isNotificationActive: Boolean,
    @SerializedName("connection_type") override val connectionType: String? = null,
    @SerializedName("config_id") override var configId: String? = null,
    @SerializedName("toolbar_config") override var ribbonType: String? = null,
) : AnalyticsEvent {
    @Transient
    override val eventName = "c_device_active"

    /**
     * copy() returns a filled-in event and leaves the receiver's null fields as they were.
     */
    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams {
        return copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
    }

    companion object
}
