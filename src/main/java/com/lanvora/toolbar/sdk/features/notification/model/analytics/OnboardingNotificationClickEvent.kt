/*
 * Holds the payload for a click on the onboarding notification. Gson writes each property under
 * its annotated key, and ribbonType goes under toolbar_config. screen and type have fixed
 * defaults, and the three context fields stay null until with() sets them.
 */
package com.lanvora.toolbar.sdk.features.notification.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

/**
 * Event triggered when user clicks the onboarding notification.
 */
data class OnboardingNotificationClickEvent(
    @SerializedName("search_provider")
    val searchProvider: String,
    @SerializedName("screen")
    val screen: String = "Welcome",
    @SerializedName("type")
    val type: String = "install_explainer",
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
     * Gson skips transient fields by default, so the name stays out of the JSON body.
     */
    @Transient
    override val eventName: String = "c_onboard_click"

    /**
     * Returns a new copy with the three context values set; the receiver keeps its own values.
     */
    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams =
        copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
}
