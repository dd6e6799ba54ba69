/*
 * Log event whose tag and message go to JSON via Gson; the caller-supplied event name stays out of
 * it.
 */
package com.lanvora.toolbar.sdk.analytics.repository.model

import com.google.gson.annotations.SerializedName

data class RemoteLogEvent(
    @SerializedName("tag") val tag: String,
    @SerializedName("message") val message: String,
    @Transient override val eventName: String
) : LogEvent()
