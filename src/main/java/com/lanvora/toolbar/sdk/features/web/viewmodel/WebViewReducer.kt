/*
 * A pure state machine for the web screen: from the current WebViewState and one WebViewAction it
 * returns the next state and touches nothing else. An action that does not fit the current state
 * returns that state unchanged. The two error actions apply from any state.
 */
package com.lanvora.toolbar.sdk.features.web.viewmodel

import android.net.Uri
import javax.inject.Inject

/**
 * Moves the web screen between its states. An error stays on screen until a retry
 * (ShowReloadingFromError) or a new page load (StartLoading) leaves it; a finish or a progress
 * tick arriving after the error does not hide it.
 */
internal class WebViewReducer @Inject constructor() {

    fun reduce(state: WebViewState, action: WebViewAction): WebViewState =
        when (action) {
            // A new load keeps the loaded page's title, URL, host and https flag so the header
            // does not go blank. A load that starts from an error begins with an empty state.
            WebViewAction.StartLoading -> when (state) {
                is WebViewState.PageLoaded -> WebViewState.PageLoading(state.title, state.url, state.host, state.isHttps)
                WebViewState.NoConnectionError, WebViewState.GeneralError -> WebViewState.PageLoading()
                else -> state
            }
            WebViewAction.FinishLoading -> when (state) {
                is WebViewState.PageLoading -> WebViewState.PageLoaded(state.title, state.url, state.host, state.isHttps)
                is WebViewState.ReloadingFromError -> WebViewState.PageLoaded(state.title, state.url, state.host, state.isHttps)
                else -> state
            }
            is WebViewAction.ShowProgress -> {
                // A URL without a host gets an empty host. Only a scheme spelled exactly "https"
                // counts as secure.
                val uri = Uri.parse(action.url)
                val host = uri.host ?: ""
                val isHttps = uri.scheme == "https"
                when (state) {
                    is WebViewState.PageLoading -> WebViewState.PageLoading(action.title, action.url, host, isHttps, action.progress)
                    is WebViewState.ReloadingFromError ->
                        WebViewState.ReloadingFromError(action.title, action.url, host, isHttps, action.progress)
                    // A tick after the page finished only updates what the page shows.
                    is WebViewState.PageLoaded -> WebViewState.PageLoaded(action.title, action.url, host, isHttps)
                    else -> state
                }
            }
            WebViewAction.ShowReloadingFromError -> when (state) {
                // Only an error can be retried; a retry in any other state changes nothing.
                WebViewState.NoConnectionError, WebViewState.GeneralError -> WebViewState.ReloadingFromError()
                else -> state
            }
            // Errors replace any state, even an earlier error.
            WebViewAction.ShowNoConnectionError -> WebViewState.NoConnectionError
            WebViewAction.ShowGeneralError -> WebViewState.GeneralError
        }
}
