/*
 * Analytics payload sent when onboarding finishes, serialized by Gson under the annotated keys.
 * The screen defaults to a fixed onboarding screen name unless a caller passes another one.
 */
package com.lanvora.toolbar.sdk.features.onboarding.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

internal data class OnboardingFinishEvent(
    @SerializedName("search_provider")
    val searchProvider: String,
    @SerializedName("device_locked")
    val deviceLocked: Boolean,
    @SerializedName("connection_type")
    override val connectionType: String? = null,
    @SerializedName("screen")
    val screen: String = "Onboarding: config",
    @SerializedName("config_id")
    override var configId: String? = null,
    @SerializedName("toolbar_config")
    override var ribbonType: String? = null,
) : AnalyticsEvent {
    /**
     * Marked transient so Gson keeps the event name out of the payload.
     */
    @Transient
    override val eventName = "c_onboard_finish"

    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams {
        // Copies the event with the connection, config and toolbar context set; every other field
        // carries over unchanged.
        return copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
    }

    companion object
}
