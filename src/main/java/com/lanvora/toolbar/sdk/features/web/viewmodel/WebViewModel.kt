/*
 * Drives the web screen. Callbacks from the hosting screen become WebViewAction values, which are
 * reduced with the current state by WebViewReducer and published through state. When the loading
 * URL changes, it looks that URL up among the repository's web locations to learn the title and
 * whether it is the search page, then logs a page-load event. onClose logs a close event with the
 * last title and URL seen.
 */
package com.lanvora.toolbar.sdk.features.web.viewmodel

import android.net.Uri
import android.webkit.WebViewClient.ERROR_CONNECT
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebViewClient.ERROR_TIMEOUT
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvora.toolbar.sdk.analytics.Analytics
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.features.web.extensions.withoutEndingSlash
import com.lanvora.toolbar.sdk.features.web.model.analytics.WebViewCloseSource
import com.lanvora.toolbar.sdk.features.web.model.repository.WebLocationsRepository
import com.lanvora.toolbar.sdk.features.web.viewmodel.utils.WebLocationUtils
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

internal class WebViewModel @Inject constructor(
    private val logger: ToolbarLogger,
    private val reducer: WebViewReducer,
    private val webLocationsRepository: WebLocationsRepository,
    private val webEventsFactory: WebEventsFactory,
    private val analytics: Analytics,
    private val webLocationUtils: WebLocationUtils,
    private val cacheSessionDataSource: CacheSessionDataSource,
) : ViewModel() {

    /**
     * Set with setValue in dispatch, so every method that dispatches must run on the main thread.
     */
    val state = MutableLiveData<WebViewState>()

    var isSearchPage: Boolean = false

    private var currentUrl: String = ""
    private var currentTitle: String = ""

    /**
     * Before any state is published, INITIAL_STATE is the base. A result equal to the posted state
     * is not set, so observers see no repeats.
     */
    private fun dispatch(action: WebViewAction) {
        val currentState = state.value ?: INITIAL_STATE

        val newState = reducer.reduce(currentState, action)

        if (newState != state.value) {
            state.value = newState
        }
    }

    fun isDeepLink(url: Uri): Boolean =
        when (url.scheme) {
            "http", "https" -> false
            else -> true
        }

    /** The host's enableAutoCleanWebViewCache choice, read as the screen closes. */
    fun isAutoCleanCacheEnabled(): Boolean = cacheSessionDataSource.isWebViewAutoCleanCacheEnabled()

    /**
     * Uses the title and URL from the last URL change in onProgressChange; both are empty if none
     * happened.
     */
    fun onClose(closeSource: WebViewCloseSource) {
        analytics.logEvent(webEventsFactory.createPageCloseEvent(currentTitle, currentUrl, closeSource))
    }

    fun onFinishedLoading() = dispatch(WebViewAction.FinishLoading)

    fun onProgressChange(url: String?, newProgress: Int) {
        if (url != null && url.withoutEndingSlash() != currentUrl) {
            currentUrl = url.withoutEndingSlash()
            // Blocks the calling thread until the repository answers; on the very first call this
            // includes the initial load.
            val result = runBlocking {
                webLocationsRepository.getDomainResult()
            }
            if (result is DomainResult.Success) {
                // The first location WebLocationUtils matches wins. With no match, the page gets
                // an empty title and is not the search page.
                val location = result.value.firstOrNull {
                    webLocationUtils.isSameWebLocation(it.url, currentUrl)
                }
                isSearchPage = location?.isSearchPage ?: false
                currentTitle = location?.title ?: ""
            } else if (result is DomainResult.Failure) {
                logger.w("Cannot obtain web activity title - web locations unavailable")
            }
            // Logged once per URL change, after the title lookup.
            analytics.logEvent(webEventsFactory.createPageLoadFinishEvent(currentTitle, currentUrl))
        }

        // Sent on every call, so the reducer gets each progress value even when the URL is
        // unchanged.
        dispatch(WebViewAction.ShowProgress(currentTitle, currentUrl, newProgress))
        logger.v("Page loading progress: $newProgress")
    }

    fun onReceivedError(errorCode: Int, isForMainFrame: Boolean) {
        // Failures of subresources are ignored; only a main-frame error changes the screen.
        if (!isForMainFrame) return

        // Connect, host-lookup and timeout codes show the no-connection error; any other code
        // shows the general error.
        when (errorCode) {
            in CONNECTION_ERROR_CODES -> dispatch(WebViewAction.ShowNoConnectionError)
            else -> dispatch(WebViewAction.ShowGeneralError)
        }
    }

    fun onStartedLoading() = dispatch(WebViewAction.StartLoading)

    /**
     * Acts only from one of the two error states, so calling it during normal loading dispatches
     * nothing.
     */
    fun startReloadingIfInErrorState() {
        if (state.value == WebViewState.GeneralError || state.value == WebViewState.NoConnectionError) {
            dispatch(WebViewAction.ShowReloadingFromError)
        }
    }

    companion object {
        private val INITIAL_STATE = WebViewState.PageLoaded()

        private val CONNECTION_ERROR_CODES = listOf(
            ERROR_CONNECT,
            ERROR_HOST_LOOKUP,
            ERROR_TIMEOUT,
        )
    }
}
