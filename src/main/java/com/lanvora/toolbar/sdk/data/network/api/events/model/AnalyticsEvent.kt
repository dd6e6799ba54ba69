/*
 * Gson writes an event as name, timestamp and parameters keys, with AnalyticsParams nested under
 * parameters.
 */
package com.lanvora.toolbar.sdk.data.network.api.events.model

import com.google.gson.annotations.SerializedName

data class AnalyticsEvent(
    @SerializedName("name")
    val name: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("parameters")
    val parameters: AnalyticsParams
)
