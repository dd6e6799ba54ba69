/*
 * Uses the same JSON keys as AnalyticsEvent, but nests EventsParams instead of AnalyticsParams
 * under parameters.
 */
package com.lanvora.toolbar.sdk.data.network.api.events.model

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("name")
    val name: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("parameters")
    val parameters: EventsParams
)
