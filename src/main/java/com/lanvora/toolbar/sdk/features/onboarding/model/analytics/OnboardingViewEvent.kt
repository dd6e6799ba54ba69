/*
 * Analytics payload recorded when an onboarding screen is viewed, carrying the search provider,
 * screen name and lock state together with connection and config context.
 */
package com.lanvora.toolbar.sdk.features.onboarding.model.analytics

import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

internal data class OnboardingViewEvent(
    @SerializedName("search_provider")
    val searchProvider: String,
    @SerializedName("screen")
    val screen: String,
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
     * Transient, so the event name is not written as a Gson field.
     */
    @Transient
    override val eventName = "c_onboard_view"

    override fun with(connectionType: String, configId: String, ribbonType: String): EventsParams {
        // The original event stays as built, so callers must use the returned copy to get the
        // filled-in context.
        return copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
    }

    companion object
}
