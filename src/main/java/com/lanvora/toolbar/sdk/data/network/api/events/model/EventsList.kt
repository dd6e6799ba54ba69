/*
 * Wraps a list of strings, not Event objects, under a single events JSON key.
 */
package com.lanvora.toolbar.sdk.data.network.api.events.model

import com.google.gson.annotations.SerializedName

data class EventsList(
    @SerializedName("events")
    val events: List<String>
)
