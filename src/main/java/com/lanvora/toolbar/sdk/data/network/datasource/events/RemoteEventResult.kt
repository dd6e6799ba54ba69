/*
 * Outcome of a remote event call: success, failed authentication, or a network error with its
 * cause.
 */
package com.lanvora.toolbar.sdk.data.network.datasource.events

sealed class RemoteEventResult {
    object Success : RemoteEventResult()
    object AuthenticationFailedError : RemoteEventResult()
    data class NetworkError(val throwable: Throwable) : RemoteEventResult()
}
