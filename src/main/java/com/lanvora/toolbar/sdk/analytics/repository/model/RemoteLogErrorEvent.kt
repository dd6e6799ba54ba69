/*
 * Error log event: Gson serializes tag, message and stacktrace, while the event name, fixed to the
 * ERROR level name, is transient.
 */
package com.lanvora.toolbar.sdk.analytics.repository.model

import com.google.gson.annotations.SerializedName

data class RemoteLogErrorEvent(
    @SerializedName("tag") val tag: String,
    @SerializedName("message") val message: String,
    @SerializedName("stacktrace") val stackTraceString: String,
) : LogEvent() {
    @Transient
    override val eventName = LogLevel.ERROR.name
}
