/*
 * Analytics payload for a click on an onboarding screen. Gson serializes it under the snake_case
 * keys in its annotations. The three context fields are left null until with fills them in.
 */
package com.lanvora.toolbar.sdk.features.onboarding.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

internal data class OnboardingClickEvent(
    @SerializedName("search_provider")
    val searchProvider: String,
    @SerializedName("screen")
    val screen: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("device_locked")
    val deviceLocked: Boolean,
    @SerializedName("connection_type")
    override val connectionType: String? = null,
    @SerializedName("config_id")
    override var configId: String? = null,
    @SerializedName("toolbar_config")
    override var ribbonType: String? = null,
) : AnalyticsEvent {
    /**
     * Transient, so Gson leaves the event name out of the serialized fields.
     */
    @Transient
    override val eventName = "c_onboard_click"

    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams {
        // Returns a new copy with connection, config and toolbar context filled in; this instance
        // and its other fields stay as they were.
        return copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
    }

    companion object
}
