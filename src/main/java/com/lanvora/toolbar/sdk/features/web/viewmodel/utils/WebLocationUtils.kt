package com.lanvora.toolbar.sdk.features.web.viewmodel.utils

import android.net.Uri
import com.lanvora.toolbar.sdk.features.web.extensions.withoutEndingSlash
import javax.inject.Inject

class WebLocationUtils @Inject constructor() {

    /**
     * Only host and path are compared, so scheme, port, query and fragment never affect the
     * result.
     */
    fun isSameWebLocation(url: String, anotherUrl: String): Boolean {
        val urlPoint = Uri.parse(url)
        val anotherUrlPoint = Uri.parse(anotherUrl)

        val currentPoint = "${urlPoint.host}${urlPoint.path}".withoutEndingSlash()
        val newPoint = "${anotherUrlPoint.host}${anotherUrlPoint.path}".withoutEndingSlash()

        return currentPoint == newPoint
    }
}
