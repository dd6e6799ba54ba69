/*
 * Builds the analytics events for a web page closing and for a page finishing loading. Both take
 * their id from the title lowercased in the default locale. Both split the URL through UrlUtils
 * into scheme-plus-host and path-with-query. Both record whether the lock screen is active at the
 * moment of creation.
 */
package com.lanvora.toolbar.sdk.features.web.viewmodel

import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil
import com.lanvora.toolbar.sdk.features.web.model.analytics.PageCloseEvent
import com.lanvora.toolbar.sdk.features.web.model.analytics.PageLoadFinishEvent
import com.lanvora.toolbar.sdk.features.web.model.analytics.WebViewCloseSource
import com.lanvora.toolbar.sdk.features.web.viewmodel.utils.UrlUtils
import java.util.Locale
import javax.inject.Inject

internal class WebEventsFactory @Inject constructor(
    private val lockScreenActiveCheckerUtil: LockScreenActiveCheckerUtil,
    private val urlUtils: UrlUtils,
) {

    /**
     * Differs from the load event only by the source, taken from the close source's sourceName.
     */
    fun createPageCloseEvent(title: String, currentUrl: String, closeSource: WebViewCloseSource) = PageCloseEvent(
        id = title.lowercase(Locale.getDefault()),
        host = urlUtils.getSchemeAndHost(currentUrl),
        path = urlUtils.getPathWithQuery(currentUrl),
        source = closeSource.sourceName,
        deviceLocked = lockScreenActiveCheckerUtil.isLockScreenActive(),
    )

    fun createPageLoadFinishEvent(title: String, currentUrl: String) = PageLoadFinishEvent(
        id = title.lowercase(Locale.getDefault()),
        host = urlUtils.getSchemeAndHost(currentUrl),
        path = urlUtils.getPathWithQuery(currentUrl),
        deviceLocked = lockScreenActiveCheckerUtil.isLockScreenActive(),
    )
}
