/*
 * Holds the payload for SDK initialization: the config version and visibility, with visibility
 * sent as a String, not a Boolean. The three context fields start null and are set through with().
 */
package com.lanvora.toolbar.sdk.features.notification.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

/**
 * Event triggered when SDK initializes.
 */
data class SdkInitEvent(
    @SerializedName("config_version")
    val configVersion: String,
    @SerializedName("is_visible")
    val isVisible: String,
    @SerializedName("connection_type")
    override val connectionType: String? = null,
    @SerializedName("config_id")
    override var configId: String? = null,
    @SerializedName("toolbar_config")
    override var ribbonType: String? = null,
) : AnalyticsEvent {
    /**
     * Gson leaves this transient field out by default. Because it sits outside the constructor,
     * every copy gets the same constant.
     */
    @Transient
    override val eventName: String = "c_sdk_init"

    /**
     * Returns a copy with the context values set, and the configVersion and isVisible values stay
     * unchanged.
     */
    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams =
        copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
}
