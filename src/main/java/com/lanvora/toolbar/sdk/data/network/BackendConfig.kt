/*
 * A process-wide mutable holder. The getter returns whatever was set last, and an empty string
 * before any set.
 */
package com.lanvora.toolbar.sdk.data.network

/**
 * Host of the gRPC configuration service, set by the host app's initialize call before the channel
 * is built.
 */
object BackendConfig {
    private var url = ""

    val baseUrl: String get() = url

    fun setBaseUrl(baseUrl: String) {
        url = baseUrl
    }
}
