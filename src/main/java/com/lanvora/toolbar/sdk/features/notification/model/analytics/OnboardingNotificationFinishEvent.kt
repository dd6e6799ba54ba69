/*
 * Holds the payload for the end of onboarding: the search provider and the lock state, plus three
 * context fields that default to null and are filled through with(). Gson writes ribbonType under
 * toolbar_config.
 */
package com.lanvora.toolbar.sdk.features.notification.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

/**
 * Event triggered when onboarding flow finishes.
 */
data class OnboardingNotificationFinishEvent(
    @SerializedName("search_provider")
    val searchProvider: String,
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
     * This is a body property, so copy, equals and toString ignore it, and Gson leaves it out of
     * the JSON because it is transient.
     */
    @Transient
    override val eventName: String = "c_onboard_finish"

    /**
     * Copies the event with the context values set and keeps every other field.
     */
    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams =
        copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
}
