/*
 * Inputs the web screen's reducer folds into state; only ShowProgress carries data, defaulting to
 * empty strings and zero.
 */
package com.lanvora.toolbar.sdk.features.web.viewmodel

internal sealed class WebViewAction {
    object StartLoading : WebViewAction()
    object FinishLoading : WebViewAction()
    object ShowReloadingFromError : WebViewAction()
    data class ShowProgress(val title: String = "", val url: String = "", val progress: Int = 0) : WebViewAction()
    object ShowNoConnectionError : WebViewAction()
    object ShowGeneralError : WebViewAction()
}
