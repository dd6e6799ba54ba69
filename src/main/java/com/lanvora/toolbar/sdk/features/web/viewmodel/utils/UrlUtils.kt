/*
 * Splits a URL with android.net.Uri into a scheme-plus-host part and an encoded path-plus-query
 * part. Neither part keeps the port, user info or fragment.
 */
package com.lanvora.toolbar.sdk.features.web.viewmodel.utils

import android.net.Uri
import javax.inject.Inject

class UrlUtils @Inject constructor() {

    /** "https://host" of the URL; an empty string for a URL without scheme or host. */
    fun getSchemeAndHost(url: String): String {
        val uri = Uri.parse(url)
        return if (uri.scheme == null || uri.host == null) "" else "${uri.scheme}://${uri.host}"
    }

    /** The encoded path, with "?query" when the URL has one. */
    fun getPathWithQuery(url: String): String {
        val uri = Uri.parse(url)
        // For example, path /x%20y with query q=1 gives "/x%20y?q=1"; a URL with neither gives an
        // empty string.
        return (uri.encodedPath ?: "") + (uri.encodedQuery?.let { "?$it" } ?: "")
    }
}
