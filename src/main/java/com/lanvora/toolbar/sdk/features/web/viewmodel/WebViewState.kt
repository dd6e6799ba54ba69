/*
 * Models a page view's states: loading with progress, loaded, two error kinds, and reloading from
 * an error, letting consumers branch exhaustively on the subtype.
 */
package com.lanvora.toolbar.sdk.features.web.viewmodel

sealed class WebViewState {
    data class PageLoading(
        val title: String = "",
        val url: String = "",
        val host: String = "",
        val isHttps: Boolean = false,
        val progress: Int = 0
    ) : WebViewState()
    data class PageLoaded(
        val title: String = "",
        val url: String = "",
        val host: String = "",
        val isHttps: Boolean = false
    ) : WebViewState()
    object NoConnectionError : WebViewState()
    object GeneralError : WebViewState()
    /**
     * Mirrors PageLoading's fields so a retry after an error stays distinguishable from a fresh
     * load.
     */
    data class ReloadingFromError(
        val title: String = "",
        val url: String = "",
        val host: String = "",
        val isHttps: Boolean = false,
        val progress: Int = 0
    ) : WebViewState()
}
