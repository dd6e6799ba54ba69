/*
 * Holds the payload for the start of onboarding, with a host and a screen that defaults to
 * Welcome. Gson maps each property to its annotated key and ribbonType to toolbar_config. By
 * default it drops context fields that are still null because with() was never called.
 */
package com.lanvora.toolbar.sdk.features.notification.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

/**
 * Event triggered when onboarding flow starts.
 */
data class OnboardingNotificationStartEvent(
    @SerializedName("search_provider")
    val searchProvider: String,
    @SerializedName("screen")
    val screen: String = "Welcome",
    @SerializedName("host")
    val host: String,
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
     * Gson skips transient fields by default, so the name stays out of the serialized body.
     */
    @Transient
    override val eventName: String = "c_onboard_start"

    /**
     * Builds a new instance, and the original keeps its null context fields.
     */
    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams =
        copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
}
