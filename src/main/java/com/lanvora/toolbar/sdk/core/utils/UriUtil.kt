package com.lanvora.toolbar.sdk.core.utils

import android.net.Uri
import javax.inject.Inject

/**
 * Splits a URL for analytics; a part the URL lacks is reported as "".
 */
class UriUtil @Inject constructor() {
    fun getPath(url: String): String = Uri.parse(url).path.orEmpty()

    fun getHost(url: String): String = Uri.parse(url).host.orEmpty()
}
